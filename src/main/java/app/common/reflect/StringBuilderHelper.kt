/*
 * Sets the view's deprecated systemUiVisibility to flags, replacing the flags set before.
 */
package app.common.reflect

import android.view.View

object StringBuilderHelper {
    @JvmStatic
    fun callMethod(bytes: ByteArray, key: Int, view: View, flags: Int) {
        @Suppress("DEPRECATION")
        view.systemUiVisibility = flags
    }
}
