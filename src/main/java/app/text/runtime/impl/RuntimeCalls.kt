/*
 * Returns the adapter currently set on the RecyclerView, or null if none is.
 */
package app.text.runtime.impl

import androidx.recyclerview.widget.RecyclerView

object RuntimeCalls {
    @JvmStatic
    fun call(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter
}
