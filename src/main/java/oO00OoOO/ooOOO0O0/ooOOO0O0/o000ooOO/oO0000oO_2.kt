package oO00OoOO.ooOOO0O0.ooOOO0O0.o000ooOO

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

fun interface oO0000oO_2<T : Any> : ObservableOnSubscribe<T> {
    fun ooOOO0O0(emitter: oO0000o_2<T>)

    override fun subscribe(emitter: ObservableEmitter<T>) = ooOOO0O0(emitter)
}
