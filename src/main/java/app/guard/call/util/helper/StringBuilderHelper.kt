/*
 * Two static helpers. One appends the bytes, read as UTF-8 text, and then value to a builder and
 * returns that builder. The other sets a view's system UI visibility flags to flags.
 */
package app.guard.call.util.helper

import android.view.View

object StringBuilderHelper {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun invokeOnView(bytes: ByteArray, key: Int, view: View, flags: Int) {
        @Suppress("DEPRECATION")
        view.systemUiVisibility = flags
    }
}
