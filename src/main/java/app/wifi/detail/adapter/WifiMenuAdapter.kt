/*
 * Fills a WiFi popup menu list, one row per ParcelableState, from a data-binding layout.
 * onCreateViewHolder inflates the row and wraps it in MenuViewHolder. The holder's init sets up a
 * click handler once, and bindData then uses the item's type code to pick an icon and a title.
 * Taps reach the adapter's onItemClickListener with the clicked view, its position and the item at
 * that position.
 */
package app.wifi.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.lottie.codec.Base64Decoder
import app.ui.base.mvvm.BaseBindingAdapter as BaseAdapter
import app.network.ui.ClickDebouncer
import app.wifi.feature.main.LayoutResources
import app.wifi.feature.main.ObserverAdapter
import app.databinding.wifi.WifiMenuItemBinding
import app.data.model.ParcelableState
import common.ui.image.ext.setIcon
import guard.strings.StringDecoder

/**
 * WiFi弹框菜单适配器
 */
class WifiMenuAdapter : BaseAdapter<ParcelableState>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself. Only
        // the root view goes to the holder.
        val itemView = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutResources.wifi_item_dialog_menu, parent, false).root
        return MenuViewHolder(itemView)
    }

    inner class MenuViewHolder(itemView: View) : BindingViewHolder<ParcelableState, WifiMenuItemBinding>(itemView) {

        init {
            // The handler is set once per holder, and holders are reused for many rows. So it
            // reads the item at click time instead of keeping the item from binding time. If no
            // listener is set, the tap does nothing.
            ClickDebouncer.debounceClicks(itemView) { view ->
                val listener = this@WifiMenuAdapter.onItemClickListener
                if (listener != null) {
                    // layoutPosition is read when the click happens, so it gives the row's current
                    // place in the list.
                    val position = layoutPosition
                    listener.onItemClick(
                        view,
                        position,
                        adapter.items[position] as ParcelableState
                    )
                }
            }
        }

        override fun bindData(menuItem: ParcelableState?) {
            // A null item gives a null type, which matches no branch, and so does any type code
            // not listed here. In both cases the icon and title are left as they are.
            when(menuItem?.type) {
                4 -> {
                    getMBinding<WifiMenuItemBinding>().icon.setIcon(ObserverAdapter.wifi_icon_pop_speed_up)
                    val title = getMBinding<WifiMenuItemBinding>().title
                    // the label is decoded in place from its obfuscated bytes
                    val bytes = byteArrayOf()
                    // The walk goes from the last byte down to index 1. Each byte is XORed with
                    // the byte before it, which has not been changed yet. Going forward instead
                    // would XOR with bytes already rewritten. For example, [1, 3] becomes [1, 2]
                    // here, and then [166, 2] after the step for the first byte.
                    var i = bytes.size - 1
                    while (i >= 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        i--
                    }
                    // The guard stops an empty array from being indexed. For an empty array the
                    // loop above also does not run, because i starts at -1.
                    if (bytes.isNotEmpty()) bytes[0] = (167 xor bytes[0].toInt()).toByte()
                    title.text = String(bytes, Charsets.UTF_8)
                }
                9 -> {
                    getMBinding<WifiMenuItemBinding>().icon.setIcon(ObserverAdapter.wifi_icon_pop_signal_boost)
                    // This title and the ones below come from a decoder call that takes a byte
                    // array and an integer. The integer is different for each type.
                    getMBinding<WifiMenuItemBinding>().title.text = StringDecoder.decode(byteArrayOf(), 177)
                }
                11 -> {
                    getMBinding<WifiMenuItemBinding>().icon.setIcon(ObserverAdapter.wifi_icon_pop_security)
                    getMBinding<WifiMenuItemBinding>().title.text = Base64Decoder.decode(byteArrayOf(), 28)
                }
                12 -> {
                    getMBinding<WifiMenuItemBinding>().icon.setIcon(ObserverAdapter.wifi_icon_pop_speed_test)
                    getMBinding<WifiMenuItemBinding>().title.text = Base64Decoder.decode(byteArrayOf(), 211)
                }
                1005 -> {
                    getMBinding<WifiMenuItemBinding>().icon.setIcon(ObserverAdapter.wifi_icon_pop_hotspot_info)
                    getMBinding<WifiMenuItemBinding>().title.text = Base64Decoder.decode(byteArrayOf(), 187)
                }
                1006 -> {
                    getMBinding<WifiMenuItemBinding>().icon.setIcon(ObserverAdapter.wifi_icon_pop_report_fishing)
                    getMBinding<WifiMenuItemBinding>().title.text = Base64Decoder.decode(byteArrayOf(), 15)
                }
                1007 -> {
                    getMBinding<WifiMenuItemBinding>().icon.setIcon(ObserverAdapter.wifi_icon_pop_disconnect)
                    getMBinding<WifiMenuItemBinding>().title.text = Base64Decoder.decode(byteArrayOf(), 101)
                }
                1008 -> {
                    getMBinding<WifiMenuItemBinding>().icon.setIcon(ObserverAdapter.wifi_icon_pop_password_connect)
                    getMBinding<WifiMenuItemBinding>().title.text = Base64Decoder.decode(byteArrayOf(), 75)
                }
            }
        }
    }

}
