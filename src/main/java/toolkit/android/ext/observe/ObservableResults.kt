package toolkit.android.ext.observe

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/** Hands each result to [onResult]; errors are dropped. */
fun <T : Any> Observable<T>.subscribeResult(onResult: (T) -> Unit): Disposable =
    subscribe({ onResult(it) }, { })
