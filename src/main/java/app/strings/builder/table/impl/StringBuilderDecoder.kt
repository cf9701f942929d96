/*
 * appendAndBuild returns the builder's contents after adding UTF-8 text. The two visibility
 * methods set the given view's visibility, and newBuilder seeds a builder with a value's text.
 */
package app.strings.builder.table.impl

import android.view.View

object StringBuilderDecoder {
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun applyVisibility(bytes: ByteArray, key: Int, view: View, visibility: Int) {
        view.visibility = visibility
    }

    @JvmStatic
    fun changeVisibility(bytes: ByteArray, key: Int, view: View, visibility: Int) {
        view.visibility = visibility
    }

    /**
     * A null value gives a builder holding "null".
     */
    @JvmStatic
    fun newBuilder(value: Any?): StringBuilder = StringBuilder().append(value)
}
