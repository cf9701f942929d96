/*
 * Both methods return a fresh StringBuilder whose initial content is the bytes read as UTF-8 text.
 */
package app.codec.text.runtime.builder

import android.view.View

object TextBuilders {
    @JvmStatic
    fun createBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(String(bytes, Charsets.UTF_8))

    @JvmStatic
    fun newBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(String(bytes, Charsets.UTF_8))
}
