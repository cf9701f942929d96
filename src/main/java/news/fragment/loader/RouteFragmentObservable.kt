/*
 * Observable that resolves a Fragment through ARouter for a fixed path. It emits that Fragment
 * once and completes, or signals an error when the route yields anything else.
 */
package news.fragment.loader

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import stream.core.observer.ObserverAdapter
import support.codec.StringDecoder

class RouteFragmentObservable(val path: String) : ObserverAdapter.ViewUtils<Fragment>() {

    override fun subscribeActual(observer: Observer<in Fragment>) {
        RouteFragmentEmitter(observer).also {
            // onSubscribe comes before navigation so the observer holds the disposable first.
            // Navigation then runs synchronously on the subscribing thread.
            observer.onSubscribe(it)
        }.run {
            run()
        }
    }

    inner class RouteFragmentEmitter(private val observer: Observer<in Fragment>) : MainThreadDisposable(), Runnable {
        /**
         * Nothing to release, because navigation has already finished by the time dispose can act.
         */
        override fun onDispose() {}

        override fun run() {
            ARouter.getInstance().build(path)
                .navigation()
                .let { instance ->
                    if (instance is Fragment) {
                        // Disposal is checked before any signal, so a disposed observer receives
                        // no events.
                        if (!isDisposed) {
                            observer.onNext(instance)
                            observer.onComplete()
                        }
                    } else {
                        if (!isDisposed) {
                            // Both a null result and a non-Fragment target end here, with the path
                            // in the message.
                            observer.onError(NullPointerException(StringDecoder.decode(byteArrayOf(), 171) + path + ')'))
                        }
                    }
                }
        }
    }
}
