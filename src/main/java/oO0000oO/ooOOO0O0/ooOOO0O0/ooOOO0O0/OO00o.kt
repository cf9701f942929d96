package oO0000oO.ooOOO0O0.ooOOO0O0.ooOOO0O0

import io.reactivex.rxjava3.core.Scheduler
import retrofit2.CallAdapter
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

object OO00o {

    /** Retrofit call adapter for RxJava 3 types that subscribes on [scheduler]. */
    @JvmStatic
    fun ooOOO0O0(scheduler: Scheduler): CallAdapter.Factory = RxJava3CallAdapterFactory.createWithScheduler(scheduler)
}
