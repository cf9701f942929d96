package stream.core.observer

import io.reactivex.rxjava3.core.Observable

object ObserverAdapter {

    /** A source that gives one value, such as the page of a tab. */
    abstract class ViewUtils<T> : Observable<T>() {

        /** The value, waited for when it is not there yet. */
        fun get(): T = blockingFirst()
    }
}
