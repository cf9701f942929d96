/*
 * Removes one ContentRecord from the gallery's items, resubmits that list to the pager and
 * thumbnail adapters, shows a toast and appends the record to activity.records. The label then
 * gets a prefix plus the summed size of all records, optionally coloured, and refreshEmptyState
 * runs last.
 */
package app.gallery.ui

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.core.util.storage.file.format.FileUtils
import app.data.parcel.ContentRecord
import app.shared.crypto.codec.StringCodec
import app.shared.text.helper.StringBuilderHelper
import app.ui.common.ToastUtils as UserMessages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import screen.gallery.home.GalleryActivity
import textcodec.runtime.StringDecoder

class RemoveGalleryItemCoroutine(
    val activity: GalleryActivity,
    val item: ContentRecord
) {
    suspend fun run() {
        // The body updates views and adapters, so it runs on Dispatchers.Main whatever the
        // caller's context.
        withContext(Dispatchers.Main) {
            activity.items.remove(item)
            activity.onItemRemoved()
            activity.pagerAdapter.submit(activity.items)
            activity.thumbAdapter.submit(activity.items)
            activity.thumbAdapter.notifyDataSetChanged()
            activity.pagerAdapter.notifyDataSetChanged()
            UserMessages.show(StringDecoder.decode(byteArrayOf(), 46))
            activity.records.add(item)
            if (activity.records.isEmpty()) {
                val tv = activity.labelBinding.label
                tv.text = StringDecoder.decode(byteArrayOf(), 79)
            } else {
                // Total size of all records, shown as a coloured suffix
                val totalBytes = activity.records.sumOf { it.position }
                val bytes = FileUtils.formatSize(totalBytes)
                val kb = FileUtils.formatSizeShort(totalBytes)
                val sb = SpannableStringBuilder()
                val head = sb.append(StringCodec.decode(byteArrayOf(), 153))
                val sizeText = StringBuilderHelper.join(bytes, kb)
                val bytesColor = StringDecoder.decode(byteArrayOf(), 228)
                val suffix = SpannableStringBuilder()
                suffix.append(sizeText)
                // An empty colour string skips the span; otherwise Color.parseColor must accept
                // it.
                if (bytesColor.isNotEmpty()) suffix.setSpan(ForegroundColorSpan(Color.parseColor(bytesColor)), 0, suffix.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                // head is sb itself, as append returns the builder.
                head.append(suffix)

                val tv = activity.labelBinding.label
                tv.text = sb
            }
            activity.refreshEmptyState()
        }
    }
}
