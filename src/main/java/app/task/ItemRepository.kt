/*
 * Keeps the shared in-memory item list in an observable holder. Each update copies the current
 * list, changes the copy and sets it back, so the list already published is never modified in
 * place. Items are matched with Item.equals, that is by id only.
 */
package app.task

import app.data.item.Item
import app.lottie.codec.Base64Decoder
import support.live.LiveData2

class ItemRepository {
    @JvmField
    val items: LiveData2<List<Item>>

    init {
        items = LiveData2<List<Item>>()
    }

    // Removes the given items when replaceCache is set, otherwise adds those not yet present
    fun updateItems(loadedItems: List<Item>, replaceCache: Boolean) {
        val updatedItems = ArrayList<Item>()
        val existingItems = items.value
        if (existingItems != null) {
            updatedItems.addAll(existingItems)
        }
        if (replaceCache) {
            // removeAll drops every element equal by id to any loaded item, including duplicates
            // already present.
            updatedItems.removeAll(loadedItems)
        } else {
            for (item: Item in loadedItems) {
                if (!updatedItems.contains(item)) {
                    updatedItems.add(item)
                }
            }
        }
        items.set(updatedItems)
    }

    fun removeItem(loadedItems: Item) {
        val updatedItems = ArrayList<Item>()
        val existingItems = items.value
        if (existingItems != null) {
            updatedItems.addAll(existingItems)
        }
        if (updatedItems.contains(loadedItems)) {
            // Removes only the first element with a matching id.
            updatedItems.remove(loadedItems)
        }
        items.set(updatedItems)
    }

    companion object {
        init {
            Base64Decoder.decode(byteArrayOf(), 48)
        }

        /**
         * Built on first access without synchronization, so access must stay on one thread.
         */
        val instance: ItemRepository by lazy(LazyThreadSafetyMode.NONE) { ItemRepository() }
    }
}
