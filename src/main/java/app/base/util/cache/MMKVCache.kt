package app.base.util.cache

/**
 * Holds one value for [keepMillis] after it was put; after that [value] is null again.
 */
class MMKVCache<T>(private val keepMillis: Long) {

    private var stored: T? = null
    private var putTime = 0L

    val value: T?
        get() = if (stored != null && System.currentTimeMillis() - putTime < keepMillis) stored else null

    fun put(value: T) {
        stored = value
        putTime = System.currentTimeMillis()
    }
}
