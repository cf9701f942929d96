/*
 * Toggles one tapped item in ItemRepository's shared selection. It copies the current LiveData
 * list into a fresh list, adds or removes the item, and assigns the copy back so observers receive
 * a new list instance.
 */
package app.gallery.ui

import android.view.View
import app.gallery.ui.adapter.ItemBinder
import app.data.item.Item
import app.task.ItemRepository

class ItemSelectListener : ItemBinder.OnItemClickListener {
    override fun onItemClick(v: View, position: Int, data: Any) {

        val item = data as Item
        val itemRepository = ItemRepository.instance
        val pendingItem: MutableList<Item> = ArrayList()
        val items = itemRepository.items.value
        if (!items.isNullOrEmpty()) {
            pendingItem.addAll(items)
        }

        // Membership uses Item equality; remove drops only the first equal entry.
        if (!pendingItem.contains(item)) {
            pendingItem.add(item)
        } else {
            pendingItem.remove(item)
        }
        itemRepository.items.value = pendingItem


    }
}
