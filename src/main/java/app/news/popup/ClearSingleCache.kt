package app.news.popup

import android.graphics.Color
import app.common.TextDecoder
import app.lottie.StringBuilderDecoder
import app.lottie.codec.StringDecoder
import app.util.FileUtils
import app.util.TextStyler

class ClearSingleCache(private val presenter: FragmentTabProvider) {
    /**
     * 清除单个缓存文件
     */
    suspend fun clearSingle() {
        val fileDir = presenter.pendingResult.get()

        val size = fileDir?.let {
            if (FileUtils.delete(it.versionName)) {
                it.installTime
            } else 0L
        } ?: 0L

        presenter.pendingResult.set(null)

        val sizeStr = FileUtils.formatSize(size)
        val builder = StringBuilder()
        StringBuilderDecoder.appendDecoded(byteArrayOf(), 91, builder, sizeStr)
        val msg = StringBuilderDecoder.decodeToString(byteArrayOf(), 153, builder)
        presenter.popup().setTitle(StringDecoder.decode(byteArrayOf(), 119))
        presenter.popup().setContent(
            TextStyler.highlight(msg, arrayOf(sizeStr), Color.parseColor(TextDecoder.decode(byteArrayOf(), 68)))
        )
    }
}
