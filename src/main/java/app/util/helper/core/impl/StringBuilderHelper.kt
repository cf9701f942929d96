/*
 * Returns the adapter attached to the RecyclerView, or null while none is set.
 */
package app.util.helper.core.impl

import androidx.recyclerview.widget.RecyclerView

object StringBuilderHelper {
    @JvmStatic
    fun resolve(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter
}
