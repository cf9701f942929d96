/*
 * Copies each new item list into the fragment's own list, shows or hides the header views
 * depending on whether the list is empty, then hands the list to the adapter.
 */
package app.gallery.ui

import android.view.View
import androidx.lifecycle.Observer
import app.data.item.Item
import app.strings.builder.table.impl.StringBuilderDecoder

class ItemsObserver<T>(val owner: ImagePickFragment) : Observer<List<Item>> {
    override fun onChanged(items: List<Item>) {
        owner.items.clear()
        owner.items.addAll(items)

        // Only the empty case can occur here, because the list was just refilled from a non-null
        // argument; an empty list hides the title, subtitle and checkbox.
        if (owner.items.isNullOrEmpty()) {
            StringBuilderDecoder.applyVisibility(byteArrayOf(), 9, owner.mBinding.container, 0)
            owner.mBinding.tvTitle.visibility = View.GONE
            owner.mBinding.tvSubtitle.visibility = View.GONE
            owner.mBinding.checkbox.visibility = View.GONE
        } else {
            StringBuilderDecoder.changeVisibility(byteArrayOf(), 91, owner.mBinding.container, 8)
            owner.mBinding.tvTitle.visibility = View.VISIBLE
            owner.mBinding.tvSubtitle.visibility = View.VISIBLE
            owner.mBinding.checkbox.visibility = View.VISIBLE
        }

        owner.adapter.items = owner.items
        // The whole list is redrawn because no per-item change is reported.
        owner.adapter.notifyDataSetChanged()
    }
}
