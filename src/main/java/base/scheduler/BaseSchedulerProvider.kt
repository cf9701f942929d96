package base.scheduler

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/** Runs a request's work on the I/O threads and hands its results to the main thread. */
class BaseSchedulerProvider private constructor() {

    fun <T : Any> doOnNext(): ObservableTransformer<T, T> =
        ObservableTransformer { upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

    fun <T : Any> applySchedulers(): ObservableTransformer<T, T> = doOnNext()

    companion object {
        private val sharedInstance by lazy { BaseSchedulerProvider() }

        @JvmStatic
        fun getInstance(): BaseSchedulerProvider = sharedInstance
    }
}
