package app.sync.repo

import app.cache.api.ItemRepository
import app.data.lookup.scan.item.DetailRecord

/** The junk rules (the folders each app keeps its cache in) of the installed packages. */
class EntryRepository private constructor() {

    /** The rules of the downloaded rule database; none until it is open. */
    var store: ItemRepository? = null

    fun parseEntries(packages: List<String>): List<DetailRecord>? = store?.fetchByNames(packages)

    companion object {
        private val instance = EntryRepository()

        @JvmStatic
        fun getInstance(): EntryRepository = instance
    }
}
