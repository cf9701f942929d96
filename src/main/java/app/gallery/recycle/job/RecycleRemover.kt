/*
 * Bundles a content record, stored as a mutable Any, with a Context and an optional RemoveStatus
 * callback.
 */
package app.gallery.recycle.job

import android.content.Context
import app.data.parcel.ContentRecord
import com.vellafen.gallery.bean.GalleryConstants

class RecycleRemover(
    item: ContentRecord,
    var context: Context,
    var callback: ((GalleryConstants.RemoveStatus) -> Unit)?
) {
    var item: Any = item
}
