/*
 * Observes gallery item lists and copies each emitted list into the activity's items. It then
 * rebuilds the activity's lists, hands that list to both adapters and refreshes them.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import screen.gallery.home.GalleryActivity as TextViewHolder

class GalleryListObserver<T>(val gallery: TextViewHolder) : Observer<MutableList<GalleryItem>> {
    override fun onChanged(t: MutableList<GalleryItem>) {
        gallery.items.clear()
        gallery.items.addAll(t)
        gallery.rebuildLists()
        gallery.getThumbnailAdapter().setItems(gallery.items)
        gallery.getPreviewAdapter().setItems(gallery.items)
        // Both adapters are notified only after each has its items set, so neither redraws from
        // the old list.
        gallery.getThumbnailAdapter().notifyDataSetChanged()
        gallery.getPreviewAdapter().notifyDataSetChanged()
    }
}
