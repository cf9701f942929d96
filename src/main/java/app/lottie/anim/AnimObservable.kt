/*
 * Turns Lottie's asynchronous loading of an animation asset into an RxJava Observable that yields
 * one composition per subscriber. Each subscription creates its own AnimEmitter, hands it to the
 * observer as the Disposable, and only then starts the load. The emitter's listener reports the
 * result and stays silent once the emitter is disposed.
 */
package app.lottie.anim

import app.lottie.di.AppComponentHolder
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class AnimObservable(val anim: LottieAnim) : Observable<LottieComposition>() {
    override fun subscribeActual(observer: Observer<in LottieComposition>) {
        val createEm = AnimEmitter(observer)
        // onSubscribe must come before run, so the observer already holds the Disposable when the
        // listener fires.
        observer.onSubscribe(createEm)
        createEm.run()
    }

    /**
     * Serves as both the subscriber's Disposable and the task that starts the load; the listener
     * reads its isDisposed flag.
     */
    inner class AnimEmitter(val observer: Observer<in LottieComposition>) : MainThreadDisposable(), Runnable {

        // Emits the loaded animation once, or an error when it came back null.
        private val listener = LottieListener<LottieComposition?> {
            if (it == null) {
                if (!isDisposed) {
                    observer.onError(NullPointerException("load null anim"))
                }
            } else {
                if (!isDisposed) {
                    observer.onNext(it)
                    observer.onComplete()
                }
            }
        }

        /**
         * Loads the asset at anim.name through the application context and registers the listener
         * for the result.
         */
        override fun run() {
            LottieCompositionFactory.fromAsset(
                AppComponentHolder.baseAppComponent.context(),
                anim.name
            ).addListener(listener)
        }

        override fun onDispose() {}


    }
}
