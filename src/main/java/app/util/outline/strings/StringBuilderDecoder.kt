/*
 * Creates a new StringBuilder seeded with the bytes read as UTF-8.
 */
package app.util.outline.strings

import android.view.View

object StringBuilderDecoder {
    @JvmStatic
    fun newBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(String(bytes, Charsets.UTF_8))
}
