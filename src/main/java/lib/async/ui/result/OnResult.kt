package lib.async.ui.result

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/** Runs [block] with the result a dialog hands back when it goes away. */
fun <T : Any> Observable<T>.onResult(block: (T) -> Unit): Disposable = subscribe { block(it) }
