/*
 * Hands a callback's Boolean, null included, to a suspended coroutine by resuming its stored
 * continuation.
 */
package app.dialog.click

import app.model2.ActionConsumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationBooleanAcceptor<T>(
    val continuation: Continuation<Boolean?>,
) : ActionConsumer<Boolean> {
    override fun accept(result: Boolean?) {
        continuation.resume(result)
    }
}
