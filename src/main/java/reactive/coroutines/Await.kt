/*
 * Suspends until the Single succeeds and returns its value; its error is thrown instead.
 */
package reactive.coroutines

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await as awaitSingle

suspend fun <T : Any> Single<T>.await(): T = awaitSingle()
