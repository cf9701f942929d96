/*
 * Returns the adapter attached to a RecyclerView, or null if it has none.
 */
package com.common.reflect.core.impl

import androidx.recyclerview.widget.RecyclerView

object ReflectCall {
    @JvmStatic
    fun invoke(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter
}
