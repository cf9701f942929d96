// Stand-in for members of RxJava's Observable and material's TabLayout as the shrunk build names them
// (only those the tabbed feed calls); each forwards to the library member of that name in the real library.
package app.di.factories

import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

fun <T : Any, R : Any> Observable<T>.o000O(composer: ObservableTransformer<in T, out R>): Observable<R> = compose(composer)

fun <T : Any> Observable<T>.oOOoOoO0(scheduler: Scheduler): Observable<T> = observeOn(scheduler)

fun <T : Any> Observable<T>.o0OOo00(onFinally: Action): Observable<T> = doFinally(onFinally)

fun <T : Any> Observable<T>.oO0000o(onNext: Consumer<in T>, onError: Consumer<in Throwable>, onComplete: Action): Disposable =
    subscribe(onNext, onError, onComplete)

private val tabTextSizeField = TabLayout::class.java.getDeclaredField("tabTextSize").apply { isAccessible = true }

private val selectedListenersField = TabLayout::class.java.getDeclaredField("selectedListeners").apply { isAccessible = true }

var TabLayout.oooO0OO0: Float
    get() = tabTextSizeField.getFloat(this)
    set(value) = tabTextSizeField.setFloat(this, value)

@Suppress("UNCHECKED_CAST")
val TabLayout.ooOoOo0O: ArrayList<TabLayout.BaseOnTabSelectedListener<*>>
    get() = selectedListenersField.get(this) as ArrayList<TabLayout.BaseOnTabSelectedListener<*>>
