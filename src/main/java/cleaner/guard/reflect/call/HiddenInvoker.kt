/*
 * Replaces the view's whole deprecated systemUiVisibility flag set with flags.
 */
package cleaner.guard.reflect.call

import android.view.View

object HiddenInvoker {
    @JvmStatic
    fun call(bytes: ByteArray, key: Int, view: View, flags: Int) {
        @Suppress("DEPRECATION")
        view.systemUiVisibility = flags
    }
}
