package app.flow.step.coroutine.ext.fragment

import androidx.fragment.app.Fragment
import app.base.core.kit.ui.flow.StepRunner
import kotlin.coroutines.Continuation

/** Adds a step of this page to [runner]. */
fun Fragment.addStep(runner: StepRunner, step: (Continuation<Boolean>) -> Unit) {
    runner.add(step)
}
