package app.ads.core.load.config.cache

/** The cached ads of one slot: [fetch] loads them again, [check] tells whether one for a key is ready. */
interface CacheOption {
    suspend fun fetch(): Boolean

    suspend fun check(key: String): Boolean
}
