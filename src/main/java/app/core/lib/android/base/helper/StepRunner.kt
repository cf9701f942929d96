package app.core.lib.android.base.helper

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs its steps one after another in [scope]. Each step resumes its continuation with true to go on;
 * false stops the run with [failAction], the end of the last step runs [successAction].
 */
class StepRunner private constructor(private val scope: CoroutineScope) {

    var failAction: Runnable? = null

    var successAction: Runnable? = null

    private val steps = mutableListOf<Continuation<Boolean>.() -> Unit>()

    fun step(block: Continuation<Boolean>.() -> Unit) {
        steps.add(block)
    }

    private fun start() = scope.launch {
        for (step in steps) {
            if (!suspendCancellableCoroutine<Boolean> { step(it) }) {
                failAction?.run()
                return@launch
            }
        }
        successAction?.run()
    }

    companion object {
        fun runner(scope: CoroutineScope, build: StepRunner.() -> Unit) {
            StepRunner(scope).apply(build).start()
        }
    }
}
