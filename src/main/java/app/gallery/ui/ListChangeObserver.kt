package app.gallery.ui

import app.data.item.Item
import app.gallery.RecycledActivity
import oOOoOoO0.oO00OoOO.oOoo00oO

class ListChangeObserver<T>(val adapter: RecycledActivity) : oOoo00oO<List<Item>> {
    override fun onChanged(t: List<Item>) {
        adapter.allItems.clear()
        adapter.allItems.addAll(t)
        adapter.rebuildLists()
    }
}
