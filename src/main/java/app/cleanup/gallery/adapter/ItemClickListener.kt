/*
 * Forwards a click on a GalleryPreviewAdapter2 holder to its outer adapter's listener, passing the
 * clicked view, the current layout position and the item at that position, cast to Item.
 */
package app.cleanup.gallery.adapter

import android.view.View
import app.data.item.Item

internal class ItemClickListener internal constructor(@JvmField val holder: GalleryPreviewAdapter2.GalleryPreviewViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View) {
        holder.outer.onItemClickListener?.let {
            val pos = holder.layoutPosition
            it.onItemClick(view, pos, (holder.outer.adapter.items[pos] as Item))
        }
    }
}
