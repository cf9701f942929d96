/*
 * Shows NamedValue items as single-text rows. Each holder inflates the device detail item layout
 * and writes the item's value into its title view.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.model.NamedValue
import app.config.model.ResourceIds
import app.scenes.databinding.WifiDeviceDetailBinding
import app.ui.base.mvvm.BaseBindingAdapter

class WifiDeviceDetailAdapter : BaseBindingAdapter<NamedValue>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(ResourceIds.scenes_item_wifi_device_detail, parent, false)
        return WifiDeviceDetailHolder(view)
    }

    inner class WifiDeviceDetailHolder(view: View) : BindingViewHolder<Any, WifiDeviceDetailBinding>(view) {

        override fun bindData(data: Any?) {
            // The holder is typed for Any, so any other item type makes this cast throw. Only
            // value is read from the item.
            val model = data as NamedValue
            (this.binding as WifiDeviceDetailBinding).title.text = model.value
        }

    }

}
