/*
 * create and lazy both wrap kotlin.lazy in its default synchronized mode. The initializer runs on
 * first access and its result is cached, but if it throws, the next access calls it again.
 * toParams wraps one pair in a single-entry read-only map. Coroutines returns CoroutineCalls,
 * which repeats the lazy helpers and forwards withContext and delay to kotlinx.coroutines.
 */
package common.util.lazy.factory

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * Shared helpers for lazily created values, event parameters and coroutine calls.
 */
object LazyFactory {

    fun <T> create(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    fun <K, V> toParams(pair: Pair<K, V>): Map<K, V> = mapOf(pair)

    val Coroutines: CoroutineCalls
        get() = CoroutineCalls

    object CoroutineCalls {

        fun <T> create(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

        fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

        suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
            kotlinx.coroutines.withContext(context, block)

        suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
    }
}
