package app.step.runner

import kotlin.Result
import kotlin.coroutines.Continuation

/**
 * Adapts an Int callback to resume a coroutine; the Int is ignored and the result is always true.
 */
class ResumeLambda(private val continuation: Continuation<Boolean>) : (Int) -> Unit {
    override fun invoke(value: Int) {
        continuation.resumeWith(Result.Companion.success(true))
    }
}
