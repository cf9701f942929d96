package app.cache.api

import app.data.lookup.scan.item.DetailRecord

/** The junk rules of the rule database, by package name. */
interface ItemRepository {
    fun fetchByNames(names: List<String>): List<DetailRecord>

    fun fetchAll(): List<DetailRecord>

    fun fetchByKeys(keys: List<String>): List<DetailRecord>
}
