/*
 * Turns bytes into UTF-8 text, and joins two values as text, writing a null value as "null".
 */
package app.shared.text.helper

import android.view.View

object StringBuilderHelper {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, view: View): String = String(bytes, Charsets.UTF_8)

    @JvmStatic
    fun join(first: Any?, second: Any?): String = StringBuilder().append(first).append(second).toString()
}
