/*
 * Runs beforeAction, decrements the shared pending counter, then runs afterAction, ignoring the
 * Boolean it receives.
 */
package app.dialog.click

import app.model2.ActionConsumer
import java.util.concurrent.atomic.AtomicInteger

class CompletionConsumer(
    val beforeAction: Runnable,
    val pendingCount: AtomicInteger,
    val afterAction: Runnable
) : ActionConsumer<Boolean> {

    override fun accept(data: Boolean) {
        beforeAction.run()
        // So afterAction sees the already decremented count.
        pendingCount.decrementAndGet()
        afterAction.run()
    }
}
