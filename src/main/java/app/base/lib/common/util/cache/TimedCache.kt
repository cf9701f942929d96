package app.base.lib.common.util.cache

/**
 * One value that counts as present for [ttlMillis] after [timestamp].
 */
class TimedCache<T>(private val ttlMillis: Long) {

    @Volatile
    var value: T? = null

    @Volatile
    var timestamp: Long = 0L

    /** The value, or null once it is older than [ttlMillis]. */
    fun get(): T? {
        val current = value ?: return null
        return if (System.currentTimeMillis() - timestamp <= ttlMillis) current else null
    }
}
