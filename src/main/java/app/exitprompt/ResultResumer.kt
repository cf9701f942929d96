/*
 * Resumes a suspended coroutine with the pair's second value cast to Boolean, ignoring the first
 * value.
 */
package app.exitprompt

import app.model2.PairConsumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResultResumer<T, O>(
    private val continuation: Continuation<Boolean>,
) : PairConsumer<T, O> {

    override fun accept(target: T, value: O) {
        // Resuming the same continuation twice throws IllegalStateException, so accept may run at
        // most once per continuation.
        continuation.resume(value as Boolean)
    }
}
