/*
 * Lists NamedValue items, each row showing only the item's value text in the
 * scenes_item_wifi_device layout.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.config.model.NamedValue
import app.scenes.holder.WifiDeviceViewHolder
import app.ui.base.mvvm.BaseBindingAdapter

class WifiDeviceAdapter : BaseBindingAdapter<NamedValue>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(ResourceIds.scenes_item_wifi_device, parent, false)
        return WifiDeviceHolder(view)
    }

    inner class WifiDeviceHolder(itemView: View) : BindingViewHolder<Any, WifiDeviceViewHolder>(itemView) {
        override fun bindData(data: Any?) {
            // The holder is typed on Any, so each item is cast here, and a null or non-NamedValue
            // item throws.
            val model = data as NamedValue
            (binding as WifiDeviceViewHolder).valueText.text = model.value
        }
    }
}
