package app.ads.core.load.fragment.retry

import oO00OoOO.ooOOO0O0.ooOOO0O0.o0OOo00.ooOoooO_2

object NoOpErrorHandler : ooOoooO_2<Throwable> {
    override fun accept(t: Throwable) {}
}
