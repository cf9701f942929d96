/*
 * Supplies a RecyclerView delegate for Wi-Fi network rows. It inflates the row layout and sends
 * debounced taps on the whole row and on its action icon to the adapter's item-click listener. On
 * bind, it sets the item on the binding and picks a signal icon by security type and signal level.
 */
package app.wifi.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.core.feature.wifi.DrawableResources
import app.core.feature.wifi.LayoutResources
import app.databinding.wifi.WifiInfoBinding
import app.network.data.WifiInfo2
import app.ui.base.mvvm.BaseBindingAdapter
import app.network.ui.ClickDebouncer

class WifiInfoDelegate : BaseBindingAdapter<WifiInfo2>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        return WifiInfoHolder(
            DataBindingUtil.inflate<ViewDataBinding>(inflater,
                LayoutResources.wifi_item_wifi_info, group, false
            ).root
        )
    }

    inner class WifiInfoHolder(root: View) : BindingViewHolder<WifiInfo2, WifiInfoBinding>(root) {

        init {
            // Both handlers read layoutPosition when the tap happens instead of keeping a value
            // from creation, because the holder is reused for other items. The item is then looked
            // up in the adapter's list at that position.
            ClickDebouncer.debounceClicks(root) { itemView ->
                onItemClickListener?.let { listener ->
                    val position: Int = layoutPosition
                    val data: WifiInfo2 = adapter.items[position] as WifiInfo2
                    listener.onItemClick(itemView, position, data)
                }
            }
            // This works like the row handler, but the listener gets the action icon as the
            // clicked view, so it can tell the two taps apart.
            ClickDebouncer.debounceClicks(mBinding.actionIcon) { view ->
                onItemClickListener?.let { listener ->
                    val position: Int = layoutPosition
                    val data: WifiInfo2 = adapter.items[position] as WifiInfo2
                    listener.onItemClick(view, position, data)
                }
            }
        }

        override fun bindData(data: WifiInfo2?) {
            val info: WifiInfo2 = data as WifiInfo2
            val binding: WifiInfoBinding = mBinding

            binding.setItem(info)

            val level: Int = info.getSignalLevel()

            val imageView: ImageView = binding.signalIcon
            // Security type 1 uses the unlock icons, and any other type uses the lock icons. The
            // level maps in reverse: level 1 gives icon 4 and level 4 gives icon 1. Any other
            // level, such as 0 or 5, falls to icon 0.
            val res: Int = if (info.getSecurityType() == 1) {
                when (level) {
                    1 -> DrawableResources.wifi_icon_signal_unlock_4
                    2 -> DrawableResources.wifi_icon_signal_unlock_3
                    3 -> DrawableResources.wifi_icon_signal_unlock_2
                    4 -> DrawableResources.wifi_icon_signal_unlock_1
                    else -> DrawableResources.wifi_icon_signal_unlock_0
                }
            } else {
                when (level) {
                    1 -> DrawableResources.wifi_icon_signal_lock_4
                    2 -> DrawableResources.wifi_icon_signal_lock_3
                    3 -> DrawableResources.wifi_icon_signal_lock_2
                    4 -> DrawableResources.wifi_icon_signal_lock_1
                    else -> DrawableResources.wifi_icon_signal_lock_0
                }
            }
            imageView.setImageResource(res)
        }

    }

}
