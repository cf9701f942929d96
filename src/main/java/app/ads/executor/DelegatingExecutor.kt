package app.ads.executor

import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.Executor

/** Runs each task on [scheduler]. */
class DelegatingExecutor(private val scheduler: Scheduler) : Executor {

    override fun execute(command: Runnable) {
        scheduler.scheduleDirect(command)
    }
}
