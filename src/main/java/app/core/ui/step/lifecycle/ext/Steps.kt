package app.core.ui.step.lifecycle.ext

import androidx.lifecycle.LifecycleOwner
import app.base.core.kit.ui.flow.StepRunner
import kotlin.coroutines.Continuation

/** Adds a step of the page [owner] to [runner]. */
fun addStep(owner: LifecycleOwner, runner: StepRunner, step: (Continuation<Boolean>) -> Unit) {
    runner.add(step)
}
