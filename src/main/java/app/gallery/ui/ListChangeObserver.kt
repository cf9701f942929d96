package app.gallery.ui

import app.gallery.RecycledActivity
import oOOoOoO0.oO00OoOO.oOoo00oO

class ListChangeObserver<T>(val adapter: RecycledActivity) : oOoo00oO<MutableList<GalleryItem>> {
    override fun onChanged(t: MutableList<GalleryItem>) {
        adapter.allItems.clear()
        adapter.allItems.addAll(t)
        adapter.rebuildLists()
    }
}
