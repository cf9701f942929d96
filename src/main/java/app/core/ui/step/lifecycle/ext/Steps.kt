package app.core.ui.step.lifecycle.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base.core.kit.ui.flow.StepRunner
import kotlin.coroutines.Continuation

/** Adds a step of the page [owner] to [runner]; the step runs once the page is created. */
fun addStep(owner: LifecycleOwner, runner: StepRunner, step: (Continuation<Boolean>) -> Unit) {
    runner.add { continuation ->
        owner.lifecycleScope.launchWhenCreated { step(continuation) }
    }
}
