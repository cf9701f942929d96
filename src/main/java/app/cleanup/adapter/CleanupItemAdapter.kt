/*
 * Shows cleanup descriptors as rows in a RecyclerView. Each row is inflated from a data-binding
 * layout and wrapped in a holder that sends debounced taps, with the row's position and item, to
 * the inherited click listener. Binding fills in the row's text and background, and makes the row
 * clickable only when the descriptor's owner has a non-zero duration.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model3.Descriptor
import app.lottie.codec.StringDecoder
import app.main.R
import app.main.databinding.CleanupItemBinding
import app.network.ui.ClickDebouncer
import app.ui.base.mvvm.BaseBindingAdapter
import app.util.format.SizeFormatter
import codec.text.TextDecoder

class CleanupItemAdapter : BaseBindingAdapter<Descriptor>() {


    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return SelectClickListener2(
            androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.cleanup_item_menu, parent, false).root
        )
    }

    inner class SelectClickListener2(itemView: View) : BindingViewHolder<Descriptor, CleanupItemBinding>(itemView) {

        init {
            // The position is read when the tap happens, so the listener gets whatever item is at
            // that position in adapter.items at that moment. Nothing is sent if no listener is
            // set.
            ClickDebouncer.debounceClicks(itemView) { view ->
                onItemClickListener?.onItemClick(view, layoutPosition, adapter.items[layoutPosition] as Descriptor)
            }
        }

        /**
         * For example, a null owner or an owner with duration 0 leaves sizeText as the bare name,
         * and the row cannot be clicked.
         */
        override fun bindData(data: Descriptor?) {
            // A null item throws here.
            val descriptor = data!!
            (binding as CleanupItemBinding).container.setBackgroundResource(descriptor.size)
            // Entries with a non-zero duration show their formatted size and become clickable
            descriptor.owner?.takeIf { x -> x.duration != 0L }?.let {
                (binding as CleanupItemBinding).sizeText.text =
                    "${descriptor.name}${StringDecoder.decodeString(byteArrayOf(), 50)}${SizeFormatter.formatSize(it.duration)}${SizeFormatter.formatUnit(it.duration)}"
                // Both branches set clickability and the action view, because a recycled holder
                // keeps the values from its previous binding.
                itemView.isClickable = true
                (binding as CleanupItemBinding).actionView.apply {
                    text = TextDecoder.decodeBytes(byteArrayOf(), 117)
                    setBackgroundResource(R.drawable.cleanup_shape_btn_sel)
                }


            } ?: run {
                (binding as CleanupItemBinding).sizeText.text = descriptor.name
                (binding as CleanupItemBinding).actionView.apply {
                    text = (StringDecoder.decodeString(byteArrayOf(), 111))
                    // Clears the selected drawable that a recycled row may still carry from the
                    // clickable branch.
                    background = null

                }
                itemView.isClickable = false

            }
            (binding as CleanupItemBinding).labelText.text = descriptor.label
        }


    }


}
