package app.ads.core.load.fragment.retry

import io.reactivex.rxjava3.functions.Consumer

object NoOpErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
}
