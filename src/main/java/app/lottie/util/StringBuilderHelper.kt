/*
 * Returns the adapter of a RecyclerView, or null if it has none.
 */
package app.lottie.util

import androidx.recyclerview.widget.RecyclerView

object StringBuilderHelper {
    @JvmStatic
    fun invokeEncoded(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter
}
