/*
 * Turns NamedResourceEntry items into RecyclerView rows inflated from the wifi_item_detail
 * data-binding layout; each row's holder stamps its entry with the current adapter position, then
 * hands the entry to the row's binding.
 */
package app.wifi.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.LayoutResources
import app.data.model.NamedResourceEntry
import app.databinding.wifi.WifiItemPresenter
import app.ui.base.mvvm.BaseBindingAdapter

class WifiItemAdapter : BaseBindingAdapter<NamedResourceEntry>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutResources.wifi_item_detail, parent, false).root
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(itemView: View) : BaseBindingAdapter.BindingViewHolder<NamedResourceEntry, WifiItemPresenter>(itemView) {
        override fun bindData(entity: NamedResourceEntry?) {
            // Callers must pass a non-null entity; a null one makes this cast throw.
            val data = entity as NamedResourceEntry
            // Remember the row this entry is shown in before handing it to the binding
            data.index = adapterPosition
            // Runs after the index is set, so the binding sees this row's position.
            mBinding.setEntry(data)
        }
    }
}
