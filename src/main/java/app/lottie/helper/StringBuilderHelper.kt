/*
 * Returns the display metrics of the given Resources, and tests whether UTF-8 text from bytes
 * equals a Boolean's text, where a null value compares as null.
 */
package app.lottie.helper

import android.content.res.Resources
import android.util.DisplayMetrics

object StringBuilderHelper {
    @JvmStatic
    fun displayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics

    @JvmStatic
    fun matches(bytes: ByteArray, key: Int, value: Boolean?): Boolean = String(bytes, Charsets.UTF_8) == value.toString()
}
