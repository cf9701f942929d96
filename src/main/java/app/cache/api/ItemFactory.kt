package app.cache.api

import app.data.lookup.scan.item.SummaryRecord

/** The summary record of the rule database, by key. */
interface ItemFactory {
    fun findItem(key: String): SummaryRecord?
}
