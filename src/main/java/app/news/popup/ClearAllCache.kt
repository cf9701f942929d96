package app.news.popup

import android.graphics.Color
import app.lottie.StringBuilderDecoder
import app.lottie.codec.StringDecoder
import app.util.FileUtils
import app.util.TextStyler

class ClearAllCache(private val viewModel: PageLoader) {
    /**
     * 清除所有缓存文件
     */
    suspend fun clearAll() {
        val fileDirs = viewModel.cacheEntries()
        var size = 0L
        fileDirs?.forEach {
            val fileSize = it.installTime
            if (FileUtils.delete(it.versionName)) {
                size += fileSize
            }
        }

        viewModel.pendingResult.set(null)

        val sizeStr = FileUtils.formatSize(size)
        val builder = StringBuilder()
        StringBuilderDecoder.appendDecoded(byteArrayOf(), 122, builder, sizeStr)
        val msg = StringBuilderDecoder.decodeToString(byteArrayOf(), 196, builder)
        viewModel.popup().setTitle(StringDecoder.decode(byteArrayOf(), 250))
        viewModel.popup().setContent(
            TextStyler.highlight(msg, arrayOf(sizeStr), Color.parseColor(StringDecoder.decode(byteArrayOf(), 92)))
        )
    }
}
