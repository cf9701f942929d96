package oO00OoOO.ooOOO0O0.ooOOO0O0.ooOOO0O0

import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/** A disposable that runs [ooOOO0O0] once, on the first dispose. */
abstract class o000ooOO : Disposable {
    private val disposed = AtomicBoolean()

    override fun isDisposed(): Boolean = disposed.get()

    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            ooOOO0O0()
        }
    }

    protected abstract fun ooOOO0O0()
}
