package app.ads.core.load.fragment.retry

import oO00OoOO.ooOOO0O0.ooOOO0O0.o000O.o000ooOO
import oO00OoOO.ooOOO0O0.ooOOO0O0.o0OOo00.ooOoooO_2

class ResultConsumer<T>(private val store: RefreshingAdLoader) : ooOoooO_2<o000ooOO> {

    override fun accept(param: o000ooOO) {
        store.disposable = param
    }
}
