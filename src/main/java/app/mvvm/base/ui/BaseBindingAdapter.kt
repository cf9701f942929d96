/*
 * Binds RecyclerView rows through data binding, where each holder wraps a ViewDataBinding and
 * fills it in bindData.
 */
package app.mvvm.base.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.widget.recycler.AdapterBase

abstract class BaseBindingAdapter<T> : AdapterBase<T, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        // This cast is unchecked, so every holder the adapter creates must extend
        // BindingViewHolder.
        val viewHolder = holder as BindingViewHolder<T>
        viewHolder.bindData(item)
        // Applies the bound values now rather than on the next frame, so the row is laid out with
        // its data.
        viewHolder.binding.executePendingBindings()
    }

    abstract class BindingViewHolder<T>(view: View) :
        RecyclerView.ViewHolder(view) {
        val binding: ViewDataBinding = DataBindingUtil.bind(view)!!
        @Suppress("UNCHECKED_CAST")
        @JvmName("bindingAs") fun <B : ViewDataBinding> getBinding(): B = binding as B
        abstract fun bindData(data: T)
    }
}
