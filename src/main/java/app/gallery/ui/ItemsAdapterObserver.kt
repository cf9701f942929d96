package app.gallery.ui

import androidx.lifecycle.Observer
import app.data.item.Item

/** Redraws the grid when the picked items change. */
class ItemsAdapterObserver(val fragment: ImagePickFragment) : Observer<List<Item>> {
    override fun onChanged(value: List<Item>) {
        fragment.adapter.notifyDataSetChanged()
    }
}
