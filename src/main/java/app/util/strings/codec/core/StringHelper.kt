/*
 * The two appenders are identical: each adds the UTF-8 text of the bytes to the caller's builder
 * and returns its whole content, so "a" plus "b" gives "ab". displayMetrics returns the
 * DisplayMetrics of the given Resources.
 */
package app.util.strings.codec.core

import android.content.res.Resources
import android.util.DisplayMetrics

object StringHelper {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendDecodedText(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun displayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics
}
