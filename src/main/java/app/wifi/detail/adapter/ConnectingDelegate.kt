/*
 * Supplies a RecyclerView delegate that inflates the connecting-row layout, binds each
 * ResourceEntry into it through data binding, and then stores on the entry the position it was
 * bound at.
 */
package app.wifi.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.core.feature.wifi.LayoutResources
import app.core.feature.wifi.databinding.ConnectingBinding
import app.data.model.ResourceEntry
import app.ui.base.mvvm.BaseBindingAdapter

class ConnectingDelegate : BaseBindingAdapter<ResourceEntry>() {

    /**
     * Inflates with attachToRoot false so that RecyclerView, not the inflater, adds the row to its
     * parent. Only the root view goes to the holder.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        return ConnectingHolder(
            DataBindingUtil.inflate<ViewDataBinding>(inflater,
                LayoutResources.wifi_item_connecting, group, false
            ).root
        )
    }

    inner class ConnectingHolder(wifiInfoView: View) : BindingViewHolder<ResourceEntry, ConnectingBinding>(wifiInfoView) {

        override fun bindData(data: ResourceEntry?) {
            // A null item makes this cast throw, so bindData needs a non-null entry.
            val entry: ResourceEntry = data as ResourceEntry
            val binding: ConnectingBinding = mBinding

            binding.setItem(entry)

            // Remember the item's position in the adapter
            entry.index = adapterPosition
        }


    }

}
