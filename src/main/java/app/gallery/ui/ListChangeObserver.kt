/*
 * Observes item lists, replacing the activity's allItems with each emitted list and then asking it
 * to rebuild its lists.
 */
package app.gallery.ui

import app.data.item.Item
import app.gallery.RecycledActivity
import androidx.lifecycle.Observer

class ListChangeObserver<T>(val adapter: RecycledActivity) : Observer<List<Item>> {
    override fun onChanged(t: List<Item>) {
        adapter.allItems.clear()
        adapter.allItems.addAll(t)
        adapter.rebuildLists()
    }
}
