/*
 * Small view and text helpers: adapterOf returns the list's adapter or null, and createBuilder and
 * newBuilder each start a fresh builder holding the UTF-8 text.
 */
package app.util.text

import android.view.View
import androidx.recyclerview.widget.RecyclerView

object DecodeHelper {
    @JvmStatic
    fun adapterOf(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter

    @JvmStatic
    fun createBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(String(bytes, Charsets.UTF_8))

    @JvmStatic
    fun newBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder(String(bytes, Charsets.UTF_8))

    /**
     * Exact, case-sensitive match against value.toString(): "true" matches true, "True" does not,
     * and null matches only "null".
     */
    @JvmStatic
    fun toFlag(bytes: ByteArray, key: Int, value: Boolean?): Boolean = String(bytes, Charsets.UTF_8) == value.toString()
}
