/*
 * Returns the adapter set on a RecyclerView, or null when none is set.
 */
package app.lottie.invoke

import androidx.recyclerview.widget.RecyclerView

object ReflectCall {
    @JvmStatic
    fun invokeNamed(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter
}
