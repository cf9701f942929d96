package app.ads.core.load.fragment.retry

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ResultConsumer<T>(private val store: RefreshingAdLoader) : Consumer<Disposable> {

    override fun accept(param: Disposable) {
        store.disposable = param
    }
}
