/*
 * Deletes the single entry held in the presenter's appInfo, clears that reference, and writes a
 * title and a message with the freed size onto the presenter's content, coloring the size text
 * when a non-empty color string is decoded.
 */
package app.news.popup

import android.graphics.Color
import app.common.TextDecoder
import app.lottie.StringBuilderDecoder
import app.lottie.codec.StringDecoder
import app.cache.util.FileUtils2
import app.common.framework.base.util.apk.FileUtils
import app.common.ui.text.span.style.TextStyler

class ClearSingleCache(private val presenter: NewsPopupLoaded) {
    /**
     * 清除单个缓存文件
     */
    suspend fun clearSingle() {
        val fileDir = presenter.appInfo.get()

        // A null entry and a failed delete both yield 0L, so the message then reports a zero size.
        val size = fileDir?.let {
            if (FileUtils2.delete(it.versionName)) {
                it.versionCode
            } else 0L
        } ?: 0L

        presenter.appInfo.set(null)

        val sizeStr = FileUtils.formatSize(size)
        val builder = StringBuilder()
        StringBuilderDecoder.appendDecoded(byteArrayOf(), 91, builder, sizeStr)
        val msg = StringBuilderDecoder.decodeToString(byteArrayOf(), 153, builder)
        presenter.content().title = StringDecoder.decode(byteArrayOf(), 119)
        val color = TextDecoder.decode(byteArrayOf(), 68)
        presenter.content().message = if (color.isEmpty()) msg else
            TextStyler.styleText(msg, arrayOf(sizeStr), Color.parseColor(color))
    }
}
