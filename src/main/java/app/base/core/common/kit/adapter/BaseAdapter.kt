/*
 * RecyclerView adapter base over a mutable copy of the given list, so later changes to the
 * caller's list are not seen here.
 */
package app.base.core.common.kit.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter over a fixed list of items.
 */
abstract class BaseAdapter<VH : RecyclerView.ViewHolder, T>(
    val context: Context,
    list: List<T>
) : RecyclerView.Adapter<VH>() {

    val items: MutableList<T> = list.toMutableList()

    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Returns null, not an exception, for a position outside items.
     */
    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size
}
