/*
 * Supplies the home screen's lists of feature entries and maps each feature id to a drawable.
 * getItems and getAllItems build fixed id lists on the IO dispatcher. They wrap each id as a
 * SceneEntry or ToolItem whose forced or forcible flag comes from isAllowedItem. saveList and
 * saveItems serialize a list with Gson and write it to the key-value store, each under its own
 * decoded key, while the remaining overrides return constant results.
 */
package app.home.data

import app.cleanup.tools.model.ToolItem
import app.common.text.TextDecoder
import app.config.model.ParcelWrapper
import app.config.model.SceneEntry
import app.config.model.UpdateConfig
import app.coroutines.AppDispatchers
import app.home.R
import app.storage.KvStore as KvStorage
import app.storage.repo.ItemRepository
import app.text.StringDecoder
import com.google.gson.Gson
import kotlinx.coroutines.withContext

class HomeDataImpl : ItemRepository {
    companion object {
        init {
            // decodes a string when the class is loaded; the result is not used
            StringDecoder.decode(byteArrayOf(), 113)
        }
    }

    /**
     * Maps a feature id to its icon resource; any id not listed, such as 1, falls back to the same
     * drawable as id 7.
     */
    override fun adjustLimit(itemId: Int): Int {
        return when (itemId) {
            15 -> R.drawable.ic_func_hot_share
            9 -> R.drawable.ic_func_signal_boost
            2 -> R.drawable.ic_func_cool_down
            4 -> R.drawable.ic_func_network_speed
            5 -> R.drawable.ic_func_shortvideo
            8 -> R.drawable.ic_func_esidual_clean
            3 -> R.drawable.ic_func_wechat
            7 -> R.drawable.ic_func_qq
            23 -> R.drawable.ic_func_moblie_antivirus
            12 -> R.drawable.ic_func_network_test
            11 -> R.drawable.ic_func_security_check
            13 -> R.drawable.ic_func_power_speed
            6 -> R.drawable.ic_func_camera_check
            26 -> R.drawable.ic_func_signal_opt
            14 -> R.drawable.ic_func_prevent_wifi_squ
            511 -> R.drawable.ic_func_flashlight
            811 -> R.drawable.ic_func_album
            711 -> R.drawable.ic_func_alarm
            611 -> R.drawable.ic_func_typ_size
            311 -> R.drawable.ic_func_flow
            else -> R.drawable.ic_func_qq
        }
    }

    /**
     * Returns eight entries in a fixed order: 12, 26, 14, 2, 311, 11, 13, 611. All eight ids are
     * in isAllowedItem's list, so every forced or forcible flag here is false.
     */
    override suspend fun getItems(): List<UpdateConfig> = withContext(AppDispatchers.IO) {
        val startItems = mutableListOf(12, 26, 14, 2)
        val midItems = mutableListOf(311)
        val endItems = mutableListOf(11, 13)

        val resultList = mutableListOf<UpdateConfig>()

        startItems.forEach { itemId ->
            SceneEntry(
                type = itemId,
                forced = isAllowedItem(itemId)
            ).let { resultList.add(it) }
        }

        // 311 and the trailing 611 are wrapped as ToolItem while the start and end groups become
        // SceneEntry, so the result mixes both UpdateConfig types.
        midItems.forEach { itemId ->
            ToolItem(
                type = itemId,
                forcible = isAllowedItem(itemId)
            ).let { resultList.add(it) }
        }

        endItems.forEach { itemId ->
            SceneEntry(
                type = itemId,
                forced = isAllowedItem(itemId)
            ).let { resultList.add(it) }
        }

        // Added after the end group, so 611 is always the last entry.
        ToolItem(
            type = 611,
            forcible = isAllowedItem(611)
        ).let { resultList.add(it) }

        return@withContext resultList
    }

    override suspend fun saveList(items: List<UpdateConfig>): Boolean =
        withContext(AppDispatchers.IO) {
            // A serialization failure is printed and replaced by an empty string, so the store
            // still receives a value and the method still returns true.
            val json = try {
                Gson().toJson(items)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: ""

            // The key here is decoded with 221 and the one in saveItems with 249, so the two
            // methods write separate entries.
            KvStorage.Companion.invoke().store.encode(
                TextDecoder.decode(byteArrayOf(), 221),
                json
            )
            return@withContext true
        }

    /**
     * These four overrides return fixed values (false, null, null and an empty list) whatever the
     * arguments or stored data.
     */
    override suspend fun removeItems(salveIdList: List<ParcelWrapper>): Boolean {
        return false
    }

    override suspend fun getItemIds(): List<SceneEntry>? {
        return null
    }

    override suspend fun getRecentItems(): List<UpdateConfig>? {
        return null
    }

    override suspend fun saveItems(items: List<UpdateConfig>): Boolean =
        withContext(AppDispatchers.IO) {
            val json = try {
                Gson().toJson(items)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: ""

            KvStorage.Companion.invoke().store.encode(
                TextDecoder.decode(byteArrayOf(), 249),
                json
            )
            return@withContext true
        }

    override suspend fun getEntries(): List<ParcelWrapper> {
        return emptyList()
    }

    /**
     * Wraps twelve ids in the listed order; for example 3 gives a SceneEntry with forced true
     * because 3 is absent from isAllowedItem's list, while 15 gives forced false.
     */
    override suspend fun getAllItems(): List<UpdateConfig> = withContext(AppDispatchers.IO) {
        val itemList = mutableListOf(
            15, 511,
            811, 3,
            6, 9,
            4, 5,
            8, 7,
            23, 711
        )

        val resultList = mutableListOf<UpdateConfig>()

        itemList.forEach { itemId ->
            when (itemId) {
                // Only these three ids become ToolItem; every other id in the list becomes
                // SceneEntry.
                511,
                811,
                711 -> {
                    ToolItem(
                        type = itemId,
                        forcible = isAllowedItem(itemId)
                    ).let { resultList.add(it) }
                }

                else -> {
                    SceneEntry(
                        type = itemId,
                        forced = isAllowedItem(itemId)
                    ).let { resultList.add(it) }
                }
            }
        }
        return@withContext resultList
    }

    /**
     * Rebuilds the list on each call and returns true only for ids absent from it, so 9 yields
     * true and 12 yields false.
     */
    private fun isAllowedItem(itemId: Int): Boolean {
        val allowedItems = listOf(
            211,
            711,
            111,
            511,
            611,
            411,
            811,
            311,
            15,
            11,
            14,
            2,
            12,
            13,
            6,
            26
        )

        return itemId !in allowedItems
    }
}
