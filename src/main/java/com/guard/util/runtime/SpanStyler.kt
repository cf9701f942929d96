/*
 * Returns the RecyclerView's current adapter, or null if it has none.
 */
package com.guard.util.runtime

import androidx.recyclerview.widget.RecyclerView

object SpanStyler {
    @JvmStatic
    fun resolve(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter
}
