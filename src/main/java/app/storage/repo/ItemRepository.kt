/*
 * Suspending reads and writes of the home feature entries as UpdateConfig lists, plus one id
 * lookup that does not suspend.
 */
package app.storage.repo

import app.config.model.ParcelWrapper
import app.config.model.SceneEntry
import app.config.model.UpdateConfig

/**
 * 首页功能入口的数据源
 */
interface ItemRepository {

    /** 功能 id 对应的图标 */
    fun adjustLimit(itemId: Int): Int

    /** 首页的功能入口 */
    suspend fun getItems(): List<UpdateConfig>

    /**
     * Reports as a Boolean whether the list was saved.
     */
    suspend fun saveList(items: List<UpdateConfig>): Boolean

    /**
     * Takes the entries to remove as ParcelWrapper values, the same type that getEntries returns.
     */
    suspend fun removeItems(salveIdList: List<ParcelWrapper>): Boolean

    suspend fun getItemIds(): List<SceneEntry>?

    suspend fun getRecentItems(): List<UpdateConfig>?

    suspend fun saveItems(items: List<UpdateConfig>): Boolean

    suspend fun getEntries(): List<ParcelWrapper>

    /** 全部功能 */
    suspend fun getAllItems(): List<UpdateConfig>
}
