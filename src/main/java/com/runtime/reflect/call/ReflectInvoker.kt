/*
 * Returns a RecyclerView's adapter, or null when none is set, and writes flags to a view's
 * deprecated systemUiVisibility property.
 */
package com.runtime.reflect.call

import android.view.View
import androidx.recyclerview.widget.RecyclerView

object ReflectInvoker {
    @JvmStatic
    fun invoke(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter

    @JvmStatic
    fun invokeWithInt(bytes: ByteArray, key: Int, view: View, flags: Int) {
        @Suppress("DEPRECATION")
        view.systemUiVisibility = flags
    }
}
