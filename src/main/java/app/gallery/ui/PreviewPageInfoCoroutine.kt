/*
 * Fills the preview screen's page counter and, when the current item's createdAt value is
 * non-null, a size label joining FileUtils.formatSize and formatSizeShort of that value.
 */
package app.gallery.ui

import app.core.util.storage.file.format.FileUtils
import app.shared.text.helper.StringBuilderHelper
import gallery.ui.preview.PreviewActivity

class PreviewPageInfoCoroutine(
    val activity: PreviewActivity
) {
    suspend fun run() {
        val tv = activity.binding.pageIndexView
        // Page counter in the form "<prefix><current>/<total>"
        tv.text = buildString {
            append(StringBuilderHelper.decode(byteArrayOf(), 8, tv))
            // currentIndex is zero-based, so index 0 of 5 items shows 1/5.
            append(activity.currentIndex + 1)
            append('/')
            append(activity.items.size)
        }
        // currentIndex must lie in 0 until items.size or this lookup throws.
        val item = activity.items[activity.currentIndex]
        val fsSize = item.createdAt
        // When createdAt is null the size view keeps its earlier text.
        if (fsSize != null) {
            val sbKb = FileUtils.formatSize(fsSize)
            val kb = FileUtils.formatSizeShort(fsSize)
            activity.binding.pageSizeView.apply { text = sbKb + kb }
        }
    }
}
