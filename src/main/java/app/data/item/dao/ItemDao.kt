/*
 * Declares item data access: one-shot and observable queries, a path filter, insert and delete by
 * id.
 */
package app.data.item.dao

import androidx.lifecycle.LiveData
import app.data.item.Item

interface ItemDao {

    fun getAll(): List<Item>

    fun observeAll(): LiveData<List<Item>>

    fun findByPath(path: String): LiveData<List<Item>>

    fun insert(item: Item): Long

    fun deleteById(id: Long)
}
