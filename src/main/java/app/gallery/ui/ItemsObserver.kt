package app.gallery.ui

import android.view.View
import androidx.lifecycle.Observer
import app.gallery.ui.GalleryItem
import app.strings.builder.table.impl.StringBuilderDecoder

class ItemsObserver<T>(val owner: ObserverAdapter) : Observer<List<GalleryItem>> {
    override fun onChanged(items: List<GalleryItem>) {
        owner.items.clear()
        owner.items.addAll(items)

        if (owner.items.isNullOrEmpty()) {
            StringBuilderDecoder.applyVisibility(byteArrayOf(), 9, ObserverAdapter.bindingOf(owner).container, 0)
            ObserverAdapter.bindingOf(owner).placeholder.visibility = View.GONE
            ObserverAdapter.bindingOf(owner).hint.visibility = View.GONE
            ObserverAdapter.bindingOf(owner).footer.visibility = View.GONE
        } else {
            StringBuilderDecoder.changeVisibility(byteArrayOf(), 91, ObserverAdapter.bindingOf(owner).container, 8)
            ObserverAdapter.bindingOf(owner).placeholder.visibility = View.VISIBLE
            ObserverAdapter.bindingOf(owner).hint.visibility = View.VISIBLE
            ObserverAdapter.bindingOf(owner).footer.visibility = View.VISIBLE
        }

        owner.adapter.setItems(owner.items)
        owner.adapter.notifyDataSetChanged()
    }
}
