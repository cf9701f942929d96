package app.mvvm.base.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.recyclerview.adapter.AdapterBase

abstract class BaseBindingAdapter<T> : AdapterBase<T, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
        val viewHolder = holder as BindingViewHolder<T, *>
        viewHolder.bindData(item)
        viewHolder.binding.executePendingBindings()
    }

    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) :
        RecyclerView.ViewHolder(view) {
        @Suppress("UNCHECKED_CAST")
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(view)!! as DB
        abstract fun bindData(data: T)
    }
}
