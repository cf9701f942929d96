package app.config.online

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** The session results are handled on the main thread. */
object ResultScheduler {
    val instance: Scheduler
        get() = AndroidSchedulers.mainThread()
}
