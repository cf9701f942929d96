/*
 * createLazy wraps Kotlin's lazy, so the initializer runs on first access and its result is
 * reused.
 */
package core.common.util.concurrent

object Coroutines {
    fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
}
