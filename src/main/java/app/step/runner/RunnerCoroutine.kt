/*
 * Wraps a RunnerStep as a coroutine block that calls its run() when launched.
 */
package app.step.runner

import kotlinx.coroutines.CoroutineScope
import lib.step.flow.core.base.item.RunnerStep

fun runner(step: RunnerStep): suspend CoroutineScope.() -> Unit = {
    step.run()
}
