/*
 * Deletes each page returned by the view model, sums the versionCode of the pages whose
 * versionName deletion succeeds, clears cachedPages, then writes a title and a message with the
 * formatted total onto the view model's content.
 */
package app.news.popup

import android.graphics.Color
import app.lottie.StringBuilderDecoder
import app.lottie.codec.StringDecoder
import app.cache.util.FileUtils2
import app.common.framework.base.util.apk.FileUtils
import app.common.ui.text.span.style.TextStyler

class ClearAllCache(private val viewModel: PageLoader) {
    /**
     * 清除所有缓存文件
     */
    suspend fun clearAll() {
        val fileDirs = viewModel.getPages()
        var size = 0L
        fileDirs?.forEach {
            val fileSize = it.versionCode
            // Only successful deletions add to the total, so a failed delete leaves its
            // versionCode out of the reported size.
            if (FileUtils2.delete(it.versionName)) {
                size += fileSize
            }
        }

        viewModel.cachedPages.set(null)

        val sizeStr = FileUtils.formatSize(size)
        val builder = StringBuilder()
        StringBuilderDecoder.appendDecoded(byteArrayOf(), 122, builder, sizeStr)
        val msg = StringBuilderDecoder.decodeToString(byteArrayOf(), 196, builder)
        viewModel.content().title = StringDecoder.decode(byteArrayOf(), 250)
        val color = StringDecoder.decode(byteArrayOf(), 92)
        // The size text is highlighted only when the decoded color string is non-empty.
        viewModel.content().message = if (color.isEmpty()) msg else
            TextStyler.styleText(msg, arrayOf(sizeStr), Color.parseColor(color))
    }
}
