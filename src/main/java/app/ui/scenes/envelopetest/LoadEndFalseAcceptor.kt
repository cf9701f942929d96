/*
 * Bridges a callback to a suspended coroutine: accept casts its argument to Boolean?, logs it and
 * resumes the stored continuation with that value as a success.
 */
package app.ui.scenes.envelopetest

import app.model2.ActionConsumer
import app.net.check.Logger
import kotlin.Result
import kotlin.coroutines.Continuation

/**
 * 记录结果并恢复等待中的协程
 * @constructor
 */
class LoadEndFalseAcceptor<T>(
    private val continuation: Continuation<Boolean?>
) : ActionConsumer<Any?> {
    override fun accept(t: Any?) {
        val result = t as Boolean?
        Logger.logInfo(
            ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 156),
            oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 173) + result
        )
        // A continuation may be resumed only once, so each instance should receive a single accept
        // call.
        continuation.resumeWith(Result.success(result))
    }
}
