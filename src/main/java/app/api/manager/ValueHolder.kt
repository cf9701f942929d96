package app.api.manager

/**
 * Holds the one implementation that calls are handed on to; null until it is installed.
 */
open class ValueHolder<T> {
    @Volatile
    var value: T? = null
}
