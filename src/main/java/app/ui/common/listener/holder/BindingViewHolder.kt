/*
 * Binds the item view once at construction; bindData runs the subclass's bindingData, then
 * executePendingBindings so the view updates at once rather than on a later frame.
 */
package app.ui.common.listener.holder

import android.view.View
import androidx.databinding.ViewDataBinding
import lib.binding.BindingUtils

abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) : BaseViewHolder2<T>(view) {
    val mBinding: DB = BindingUtils.bind(view)!! as DB

    override fun bindData(data: T) {
        bindingData(data)
        mBinding.executePendingBindings()
    }

    abstract fun bindingData(data: T)
}
