/*
 * Recycler adapter whose rows carry a data binding. Binding a row lets the holder fill its
 * binding, then executes pending bindings at once so the row shows the data before it is drawn.
 */
package app.ui.base.mvvm

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseRecyclerAdapter

abstract class BaseBindingAdapter<T : Any> :
    BaseRecyclerAdapter<T, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: T) {
        (holder as BindingViewHolder<T, ViewDataBinding>).let {
            it.bindData(data)
            it.mBinding.executePendingBindings()
        }
    }


    abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) :
        RecyclerView.ViewHolder(view) {
        val mBinding: DB = DataBindingUtil.bind<DB>(view)!!
        val binding: DB get() = mBinding
        abstract fun bindData(data: T?)
        @Suppress("UNCHECKED_CAST") @JvmName("mBindingAs") fun <B : ViewDataBinding> getMBinding(): B = mBinding as B
    }
}
