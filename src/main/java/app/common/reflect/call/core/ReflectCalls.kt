/*
 * Replaces the view's system UI visibility flags with flags through the deprecated
 * systemUiVisibility property.
 */
package app.common.reflect.call.core

import android.view.View

object ReflectCalls {
    @JvmStatic
    fun invokeWithInt(bytes: ByteArray, key: Int, view: View, flags: Int) {
        @Suppress("DEPRECATION")
        view.systemUiVisibility = flags
    }
}
