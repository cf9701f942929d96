/*
 * Returns the RecyclerView's current adapter, or null if none is set.
 */
package com.support.lang.call.helper

import androidx.recyclerview.widget.RecyclerView

object CallHelper {
    @JvmStatic
    fun resolve(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter
}
