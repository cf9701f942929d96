package app.ads.core.load.fragment.retry

import io.reactivex.rxjava3.functions.Consumer
import oO00OoOO.ooOOO0O0.ooOOO0O0.o000O.o000ooOO

class ResultConsumer<T>(private val store: RefreshingAdLoader) : Consumer<o000ooOO> {

    override fun accept(param: o000ooOO) {
        store.disposable = param
    }
}
