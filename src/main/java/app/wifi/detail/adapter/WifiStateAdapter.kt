/*
 * Shows a list of WifiState values as rows, each with a status text and a connect view that
 * appears only for some states. onCreateViewHolder inflates the data-bound row layout and wraps
 * its root in WifiStateViewHolder. The holder forwards debounced clicks on the connect view to the
 * adapter's onItemClickListener, and bindData picks the texts and the connect view's visibility
 * from the state's ordinal.
 */
package app.wifi.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.vellafen.sceneslib.manager.network.WifiState

import app.LayoutResources
import app.codec.StringDecoder
import app.databinding.wifi.WifiItemBinding2
import app.network.ui.debounceClicks
import app.ui.base.mvvm.BaseBindingAdapter
import codec.text.TextDecoder

class WifiStateAdapter : BaseBindingAdapter<WifiState>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself; only
        // the root view is passed on to the holder.
        val view = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutResources.wifi_item_wifi_state, parent, false).root
        return WifiStateViewHolder(view)
    }

    inner class WifiStateViewHolder(view: View) :
        BindingViewHolder<WifiState, WifiItemBinding2>(view) {
        init {
            mBinding.tvConnect.debounceClicks {
                // layoutPosition is read when the click happens, not when the holder is built, so
                // a recycled holder reports the row it currently shows, together with the clicked
                // view and that row's item.
                onItemClickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as WifiState)
            }
        }

        /**
         * A null state has a null ordinal and falls to the else branch. Every branch sets the
         * connect view's visibility, because a recycled holder may still show it from an earlier
         * row; ordinals 3, 5 and 6 show it with their own label, and all others hide it.
         */
        override fun bindData(wifiState: WifiState?) {
            // Branches follow the declaration order of WifiState
            when (wifiState?.ordinal) {
                0 -> {
                    (mBinding as WifiItemBinding2).tvNetState.text = TextDecoder.decode(byteArrayOf(), 129)
                    (mBinding as WifiItemBinding2).tvConnect.visibility = View.GONE
                }

                1 -> {
                    (mBinding as WifiItemBinding2).tvNetState.text = TextDecoder.decode(byteArrayOf(), 127)
                    (mBinding as WifiItemBinding2).tvConnect.visibility = View.GONE
                }

                2 -> {
                    (mBinding as WifiItemBinding2).tvNetState.text = StringDecoder.decode(byteArrayOf(), 194)
                    (mBinding as WifiItemBinding2).tvConnect.visibility = View.GONE
                }

                3 -> {
                    (mBinding as WifiItemBinding2).tvNetState.text = TextDecoder.decode(byteArrayOf(), 154)
                    (mBinding as WifiItemBinding2).tvConnect.text = StringDecoder.decode(byteArrayOf(), 174)
                    (mBinding as WifiItemBinding2).tvConnect.visibility = View.VISIBLE
                }

                4 -> {
                    (mBinding as WifiItemBinding2).tvNetState.text = TextDecoder.decode(byteArrayOf(), 117)
                    (mBinding as WifiItemBinding2).tvConnect.visibility = View.GONE
                }

                5 -> {
                    (mBinding as WifiItemBinding2).tvNetState.text = StringDecoder.decode(byteArrayOf(), 68)
                    (mBinding as WifiItemBinding2).tvConnect.text = StringDecoder.decode(byteArrayOf(), 71)
                    (mBinding as WifiItemBinding2).tvConnect.visibility = View.VISIBLE
                }

                6 -> {
                    (mBinding as WifiItemBinding2).tvNetState.text = TextDecoder.decode(byteArrayOf(), 163)
                    (mBinding as WifiItemBinding2).tvConnect.text = TextDecoder.decode(byteArrayOf(), 169)
                    (mBinding as WifiItemBinding2).tvConnect.visibility = View.VISIBLE
                }

                else -> {
                    (mBinding as WifiItemBinding2).tvNetState.text = TextDecoder.decode(byteArrayOf(), 14)
                    (mBinding as WifiItemBinding2).tvConnect.visibility = View.GONE
                }
            }
        }
    }
}
