/*
 * Keeps one lazily created AppEntry with an atomic started flag; loading the companion runs a
 * decode call once.
 */
package app.session

import java.util.concurrent.atomic.AtomicBoolean
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class AppEntry {

    @JvmField
    val started = AtomicBoolean(false)

    companion object {
        val instance: AppEntry by lazy {
            AppEntry()
        }

        init {
            // The decoded value is not used
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 56)
        }
    }
}
