package oO00OoOO.ooOOO0O0.ooOOO0O0.oOOO0oo0

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object ooOOO0O0 {

    @JvmField
    val o000O_3: Scheduler = Schedulers.io()
}
