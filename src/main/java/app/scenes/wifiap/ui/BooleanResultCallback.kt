/*
 * Adapts a Boolean callback to a coroutine by resuming the held continuation with the result.
 */
package app.scenes.wifiap.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class BooleanResultCallback(
    private val continuation: Continuation<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        continuation.resume(result)
    }
}
