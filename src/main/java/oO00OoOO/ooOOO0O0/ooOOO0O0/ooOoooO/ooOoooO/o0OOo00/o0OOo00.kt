package oO00OoOO.ooOOO0O0.ooOOO0O0.ooOoooO.ooOoooO.o0OOo00

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler

/** An observable made from [source], as [Observable.create] makes it. */
class o0OOo00<T : Any>(private val source: ObservableOnSubscribe<T>) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) = Observable.create(source).subscribe(observer)

    fun oO0000oO(scheduler: Scheduler): Observable<T> = subscribeOn(scheduler)
}
