package app.lottie.anim

import app.lottie.di.AppComponentHolder
import oO00OoOO.ooOOO0O0.ooOOO0O0.o000ooOO.oO0_2
import oO00OoOO.ooOOO0O0.ooOOO0O0.o000ooOO.ooo0OoO_2
import ooOoooO.ooO0Ooo0.ooOOO0O0.OO00o
import ooOoooO.ooO0Ooo0.ooOOO0O0.oOOoOoO0_2
import ooOoooO.ooO0Ooo0.ooOOO0O0.ooO0Ooo0

class AnimObservable(val anim: LottieAnim) : ooo0OoO_2<ooO0Ooo0>() {
    override fun oOOooOO(observer: oO0_2<in ooO0Ooo0>) {
        val createEm = AnimEmitter(observer)
        observer.onSubscribe(createEm)
        createEm.run()
    }

    inner class AnimEmitter(val observer: oO0_2<in ooO0Ooo0>) : oO00OoOO.ooOOO0O0.ooOOO0O0.ooOOO0O0.o000ooOO(), Runnable {

        // Emits the loaded animation once, or an error when it came back null.
        private val listener = oOOoOoO0_2<ooO0Ooo0> {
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

        override fun run() {
            OO00o.o000ooOO(
                AppComponentHolder.baseAppComponent.context(),
                anim.name
            ).o000O(listener)
        }

        override fun ooOOO0O0() {}


    }
}
