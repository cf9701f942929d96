/*
 * Wraps RxJava 3's scheduler-bound Retrofit call adapter factory; create is JVM-static, so Java
 * code can call it directly.
 */
package adapters.call.base.factory

import io.reactivex.rxjava3.core.Scheduler
import retrofit2.CallAdapter
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

object CallAdapterFactories {
    /** Calls returning Rx types subscribe on [scheduler]. */
    @JvmStatic
    fun create(scheduler: Scheduler): CallAdapter.Factory = RxJava3CallAdapterFactory.createWithScheduler(scheduler)
}
