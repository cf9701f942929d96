package oO00OoOO.ooOOO0O0.ooOOO0O0.ooOoooO.ooOoooO.o0OOo00

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/** An observable of the one [value], as [Observable.just] makes it. */
class oOooO0oo_2<T : Any>(private val value: T) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) = Observable.just(value).subscribe(observer)
}
