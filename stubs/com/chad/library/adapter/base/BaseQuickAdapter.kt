// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (com.chad.library), which no
// registry here serves: one item layout, convert() per row, item and child-view clicks.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    private val layoutResId: Int,
    data: List<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: List<T> = data ?: emptyList()

    lateinit var context: Context
        private set

    private val childClickViewIds = LinkedHashSet<Int>()
    private var itemClick: ((BaseQuickAdapter<*, *>, View, Int) -> Unit)? = null
    private var childClick: OnItemChildClickListener? = null

    protected abstract fun convert(holder: VH, item: T)

    fun addChildClickViewIds(vararg ids: Int) {
        ids.forEach { childClickViewIds.add(it) }
    }

    fun setOnItemClickListener(listener: (BaseQuickAdapter<*, *>, View, Int) -> Unit) {
        itemClick = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        childClick = listener
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        context = parent.context
        // Each holder in this stub is a plain BaseViewHolder cast to VH; BRVAH instead builds the
        // holder class that the subclass declares as VH.
        val holder = BaseViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false)) as VH
        // This stub wires click handlers even when no listener is set yet; BRVAH wires them only
        // if the listener exists when the holder is made.
        holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) itemClick?.invoke(this, v, position)
        }
        childClickViewIds.forEach { id ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { v ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) childClick?.onItemChildClick(this, v, position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) = convert(holder, data[position])

    override fun getItemCount(): Int = data.size
}
