/*
 * startBuilder returns a new builder seeded with UTF-8 text from bytes; appendWithCount adds that
 * text and a value to an existing builder.
 */
package app.strings.builder.helper

import android.view.View

object StringBuilderDecoder {
    @JvmStatic
    fun appendWithCount(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun startBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(String(bytes, Charsets.UTF_8))
}
