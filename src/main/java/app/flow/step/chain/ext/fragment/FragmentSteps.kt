package app.flow.step.chain.ext.fragment

import androidx.fragment.app.Fragment
import app.base.core.common.util.step.StepRunner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine

object FragmentSteps {
    /** Adds to [runner] a step of [fragment] that goes on when [block] resumes its continuation. */
    fun add(fragment: Fragment, runner: StepRunner, block: (Continuation<Boolean>) -> Unit) {
        runner.add(object : StepRunner.Step() {
            override suspend fun execute(): Boolean = suspendCancellableCoroutine { block(it) }
        })
    }
}
