package app.base.core.common.util.step

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs its steps one after another; a step that ends with false stops the run. */
class StepRunner(scope: CoroutineScope?) {

    private val steps = mutableListOf<Step>()

    fun addStep(step: Step) {
        steps.add(step)
    }

    fun add(step: Step) = addStep(step)

    suspend fun runSteps() {
        for (step in steps) {
            if (!step.execute()) return
        }
    }

    suspend fun run() = runSteps()

    var onFinish: Runnable? = null

    var onCancel: Runnable? = null

    /** Runs the steps; then [onFinish], or [onCancel] when a step ends with false. */
    suspend fun start() {
        for (step in steps) {
            if (!step.execute()) {
                onCancel?.run()
                return
            }
        }
        onFinish?.run()
    }

    abstract class Step {
        abstract suspend fun execute(): Boolean
    }

    class StepContinuation(cont: Continuation<Boolean>) : Continuation<Boolean> by cont

    companion object {
        fun runner(scope: CoroutineScope, build: StepRunner.() -> Unit) {
            val runner = StepRunner(scope).apply(build)
            scope.launch(block = app.step.runner.runner(runner))
        }
    }
}
