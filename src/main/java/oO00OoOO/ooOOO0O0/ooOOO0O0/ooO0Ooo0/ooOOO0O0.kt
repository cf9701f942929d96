package oO00OoOO.ooOOO0O0.ooOOO0O0.ooO0Ooo0

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.plugins.RxJavaPlugins

object ooOOO0O0 {

    /** Subscribes with [onNext]; a missing [onError] hands the error to RxJava's error handler. */
    @JvmStatic
    fun <T : Any> o000o0Oo(observable: Observable<T>, onError: ((Throwable) -> Unit)?, onNext: (T) -> Unit, mask: Int): Disposable =
        observable.subscribe({ onNext(it) }, { onError?.invoke(it) ?: RxJavaPlugins.onError(OnErrorNotImplementedException(it)) })

    /** Subscribes with [onNext], [onError] and [onComplete]; a missing [onError] hands the error to RxJava's error handler. */
    @JvmStatic
    fun <T : Any> OO00o(observable: Observable<T>, onError: ((Throwable) -> Unit)?, onComplete: (() -> Unit)?, onNext: (T) -> Unit, mask: Int): Disposable =
        observable.subscribe({ onNext(it) }, { onError?.invoke(it) ?: RxJavaPlugins.onError(OnErrorNotImplementedException(it)) }, { onComplete?.invoke() })
}
