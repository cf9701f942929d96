package app.base.store

/** A stored value as JSON, with its signature and the time it was stored. */
class CacheEntry(val json: String, val sign: String = "", val timestamp: Long = 0L)
