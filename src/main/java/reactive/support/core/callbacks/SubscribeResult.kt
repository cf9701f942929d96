package reactive.support.core.callbacks

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/** Subscribes for the result only; an error ends the call without a result. */
fun <T : Any> Single<T>.subscribeResult(onResult: (T) -> Unit): Disposable =
    subscribe({ onResult(it) }, { })
