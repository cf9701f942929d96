/*
 * Shared base for MultiType item binders that adds a position lookup for holders.
 */
package app.widget.recycler

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * 列表条目的绑定器基类，注册到 MultiTypeAdapter 使用
 */
abstract class AdapterBase<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {

    /**
     * Position within the binding adapter, or RecyclerView.NO_POSITION (-1) when the holder is not
     * bound or its position is not yet known; check this before indexing a list.
     */
    fun getPosition(holder: RecyclerView.ViewHolder): Int = holder.bindingAdapterPosition
}
