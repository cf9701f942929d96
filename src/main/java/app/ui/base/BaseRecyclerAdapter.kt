/*
 * Adds nullable item click and long-click listener slots to AdapterBase. Both listeners receive
 * the view, the position and the item, and the long-click listener returns a Boolean.
 */
package app.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.widget.recycler.AdapterBase

abstract class BaseRecyclerAdapter<T: Any, VH : RecyclerView.ViewHolder> :
    AdapterBase<T, VH>() {
    var onItemClickListener: OnItemClickListener<T>? = null
    var onItemLongClickListener: OnItemLongClickListener<T>? = null

    interface OnItemLongClickListener<T> {
        fun onItemLongClick(view: View, position: Int, item: T): Boolean
    }

    interface OnItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }
}
