package app.base.core.kit.ui.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs its steps one after another: each step resumes its continuation with true to go on.
 * False stops the run with [onCancel]; the end of the last step runs [onComplete].
 */
class StepRunner(scope: CoroutineScope?) {

    var onCancel: Runnable? = null

    var onComplete: Runnable? = null

    /** The same as [onCancel]. */
    var onInterrupt: Runnable?
        get() = onCancel
        set(value) {
            onCancel = value
        }

    private val steps = mutableListOf<(Continuation<Boolean>) -> Unit>()

    fun add(step: (Continuation<Boolean>) -> Unit) {
        steps.add(step)
    }

    suspend fun start() {
        for (step in steps) {
            if (!suspendCancellableCoroutine<Boolean> { step(it) }) {
                onCancel?.run()
                return
            }
        }
        onComplete?.run()
    }

    suspend fun run() = start()
}
