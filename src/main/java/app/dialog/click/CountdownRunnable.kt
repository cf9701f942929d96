/*
 * Resumes a waiting coroutine with true once a shared counter has dropped to zero or below,
 * logging the current count on every run.
 */
package app.dialog.click

import app.network.ui.PermissionRequester
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class CountdownRunnable(
    val counter: AtomicInteger,
    val continuation: Continuation<Boolean>
) : Runnable {
    override fun run() {
        PermissionRequester.createRationaleFragment().debug(ooOoooO_2.o0oOo0O0(byteArrayOf(), 64) + counter.get())
        // A positive count leaves the continuation suspended, so another run is needed after the
        // counter is decremented.
        if (counter.get() <= 0) {
            continuation.resume(true)
        }
    }
}
