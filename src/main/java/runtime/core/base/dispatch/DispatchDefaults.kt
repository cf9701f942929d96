package runtime.core.base.dispatch

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The scheduler network calls run on unless told otherwise. */
object DispatchDefaults {
    @JvmField
    val DEFAULT: Scheduler = Schedulers.io()
}
