/*
 * Wraps an item DAO, offering a LiveData of all rows and two path-filtered queries along with
 * blocking insert, list and delete calls.
 */
package app.gallery.repository

import androidx.lifecycle.LiveData
import app.data.item.dao.ItemDao
import app.data.item.Item
import app.guard.text.codec.strings.StringDecoder
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class RecycledRepository(
    private val dao: ItemDao
) {

    val allItems: LiveData<List<Item>> = dao.observeAll()

    val defaultItems: LiveData<List<Item>> = dao.findByPath(
        ooOoooO_2.o0oOo0O0(byteArrayOf(), 184))

    val alternateItems: LiveData<List<Item>> = dao.findByPath(
        StringDecoder.decode(byteArrayOf(), 198))

    fun insert(item: Item): Boolean {
        val rowId = dao.insert(item)
        // A row id above zero counts as success; any other value returns false.
        return rowId > 0
    }

    fun all(): List<Item> = dao.getAll()

    fun delete(item: Item) { dao.deleteById(item.id) }
}
