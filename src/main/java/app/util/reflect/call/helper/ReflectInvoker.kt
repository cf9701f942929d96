/*
 * Replaces the view's whole deprecated systemUiVisibility flag set with flags, rather than adding
 * to it.
 */
package app.util.reflect.call.helper

import android.view.View

object ReflectInvoker {
    @JvmStatic
    fun invokeIntMethod(bytes: ByteArray, key: Int, view: View, flags: Int) {
        @Suppress("DEPRECATION")
        view.systemUiVisibility = flags
    }
}
