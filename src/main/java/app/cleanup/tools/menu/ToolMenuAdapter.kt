/*
 * Binds tool entries into a RecyclerView list. Each row is inflated from one layout, and bindData
 * loads the icon from the item's version field. It then branches on the item's numeric type to set
 * a decoded title and, when the decoded color string is non-empty, a background color. Type 511
 * also picks its icon by TorchController.initialized. Row clicks are debounced in the holder's
 * init block and passed to the adapter's item click listener with the clicked position and item.
 */
package app.cleanup.tools.menu

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import strings.codec.StringDecoder

import app.cleanup.R
import app.cleanup.databinding.ToolMenuItemBinding
import app.cleanup.tools.model.ToolItem
import app.tools.menu.torch.TorchController
import app.lottie.codec.Base64Decoder
import app.network.ui.ClickDebouncer
import app.ui.base.mvvm.BaseBindingAdapter
import imaging.view.load

/**
 * Only view creation is overridden here; all per-row binding lives in the inner holder.
 */
class ToolMenuAdapter : BaseBindingAdapter<ToolItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        val view = inflater.inflate(R.layout.cleanupx_tools_item_menu, group, false)
        return ToolMenuViewHolder(view)
    }

    inner class ToolMenuViewHolder(view: View) : BindingViewHolder<ToolItem, ViewDataBinding>(view) {
        override fun bindData(o: ToolItem?) {
            // A null item fails this cast and throws instead of leaving the row unbound.
            val item = o as ToolItem
            (mBinding as ToolMenuItemBinding).ivIcon.load(item.version)
            // Each branch writes the title first and then the background; any type not listed
            // falls through to else.
            when (item.type) {
                111 -> {
                    (mBinding as ToolMenuItemBinding).tvTitle.text = StringDecoder.decodeBytes(byteArrayOf(), 59)
                    // Color.parseColor throws on a malformed color string. An empty result skips
                    // the call, so a recycled row keeps whatever background it was last given.
                    StringDecoder.decodeBytes(byteArrayOf(), 84).let { if (it.isNotEmpty()) (mBinding as ToolMenuItemBinding).vBackground.setBackgroundColor(Color.parseColor(it)) }
                }
                211 -> {
                    (mBinding as ToolMenuItemBinding).tvTitle.text = StringDecoder.decodeBytes(byteArrayOf(), 224)
                    StringDecoder.decodeBytes(byteArrayOf(), 61).let { if (it.isNotEmpty()) (mBinding as ToolMenuItemBinding).vBackground.setBackgroundColor(Color.parseColor(it)) }
                }
                311 -> {
                    (mBinding as ToolMenuItemBinding).tvTitle.text = Base64Decoder.decodeBase64(byteArrayOf(), 0)
                    Base64Decoder.decodeBase64(byteArrayOf(), 192).let { if (it.isNotEmpty()) (mBinding as ToolMenuItemBinding).vBackground.setBackgroundColor(Color.parseColor(it)) }
                }
                411 -> {
                    (mBinding as ToolMenuItemBinding).tvTitle.text = Base64Decoder.decodeBase64(byteArrayOf(), 9)
                    Base64Decoder.decodeBase64(byteArrayOf(), 179).let { if (it.isNotEmpty()) (mBinding as ToolMenuItemBinding).vBackground.setBackgroundColor(Color.parseColor(it)) }
                }
                511 -> {
                    (mBinding as ToolMenuItemBinding).tvTitle.text = StringDecoder.decodeBytes(byteArrayOf(), 136)
                    StringDecoder.decodeBytes(byteArrayOf(), 185).let { if (it.isNotEmpty()) (mBinding as ToolMenuItemBinding).vBackground.setBackgroundColor(Color.parseColor(it)) }
                    // Flashlight tool: the item's own icon only while the torch flag is set
                    if (TorchController.initialized) {
                        (mBinding as ToolMenuItemBinding).ivIcon.load(item.version)
                    } else {
                        (mBinding as ToolMenuItemBinding).ivIcon.load(R.drawable.cleanup_icon_tools_flashlight_close)
                    }
                }
                611 -> {
                    (mBinding as ToolMenuItemBinding).tvTitle.text = StringDecoder.decodeBytes(byteArrayOf(), 51)
                    StringDecoder.decodeBytes(byteArrayOf(), 27).let { if (it.isNotEmpty()) (mBinding as ToolMenuItemBinding).vBackground.setBackgroundColor(Color.parseColor(it)) }
                }
                711 -> {
                    (mBinding as ToolMenuItemBinding).tvTitle.text = Base64Decoder.decodeBase64(byteArrayOf(), 92)
                    Base64Decoder.decodeBase64(byteArrayOf(), 143).let { if (it.isNotEmpty()) (mBinding as ToolMenuItemBinding).vBackground.setBackgroundColor(Color.parseColor(it)) }
                }
                811 -> {
                    (mBinding as ToolMenuItemBinding).tvTitle.text = StringDecoder.decodeBytes(byteArrayOf(), 104)
                    StringDecoder.decodeBytes(byteArrayOf(), 96).let { if (it.isNotEmpty()) (mBinding as ToolMenuItemBinding).vBackground.setBackgroundColor(Color.parseColor(it)) }
                }
                else -> {
                    (mBinding as ToolMenuItemBinding).tvTitle.text = StringDecoder.decodeBytes(byteArrayOf(), 107)

                    // For example, a type of 999 matches no branch and gets the fallback title and
                    // color decoded here.
                    StringDecoder.decodeBytes(byteArrayOf(), 45).let { if (it.isNotEmpty()) (mBinding as ToolMenuItemBinding).vBackground.setBackgroundColor(Color.parseColor(it)) }
                }
            }
        }

        init {
            // The listener is attached once per holder, not on each bind, so recycling a row does
            // not stack listeners.
            ClickDebouncer.debounceClicks(view) { view ->
                onItemClickListener?.let {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it follows moves made after binding.
                    val position = layoutPosition
                    it.onItemClick(view, position, adapter.items[position] as ToolItem)
                }
            }
        }
    }
}
