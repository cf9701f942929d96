/*
 * Handles a remove status for one gallery record. The first status removes the record in a
 * launched coroutine, and the second stores a callback for later.
 */
package app.gallery.ui

import app.cache.util.ScopeHelper
import app.data.parcel.ContentRecord
import com.vellafen.gallery.bean.GalleryConstants
import screen.gallery.home.GalleryActivity as TextViewHolder

class RemoveStatusHandler(val gallery: TextViewHolder, val item: ContentRecord) : (GalleryConstants.RemoveStatus) -> Unit {
    override fun invoke(status: GalleryConstants.RemoveStatus) {
        // This branches on ordinal, so reordering the RemoveStatus constants changes which branch
        // runs.
        when (status.ordinal) {
            0 -> if (gallery.items.contains(item)) {
                ScopeHelper.launch {
                    gallery.removeGalleryItem(item)
                }
            }
            // The stored callback re-invokes this handler, so a later status is handled for the
            // same record.
            1 -> gallery.refreshCallback = { removeStatus -> this(removeStatus) }
            else -> {}
        }
    }
}
