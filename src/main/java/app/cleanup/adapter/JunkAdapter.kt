/*
 * Lists Settings2 junk categories in a RecyclerView, each row showing a check box for the enabled
 * flag, the title and a size label built from the item's timeout value. Taps on the check box go
 * through ClickDebouncer to the holder, which passes the view, the position and the item to the
 * adapter's onItemClickListener.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.CleanDrawableIds
import app.cleanup.CleanLayoutIds
import app.cleanup.databinding.JunkItemBinding
import app.network.ui.ClickDebouncer
import app.model3.Settings2
import app.ui.base.mvvm.BaseBindingAdapter
import app.util.format.SizeFormatter

class JunkAdapter : BaseBindingAdapter<Settings2>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return JunkViewHolder(androidx.databinding.DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, CleanLayoutIds.cleanup_item_junk_classify, parent, false).root)
    }

    inner class JunkViewHolder(view: View) : BindingViewHolder<Settings2, JunkItemBinding>(view), View.OnClickListener {

        init {
            // The listener is registered once when the holder is created, so rebinding a recycled
            // holder adds no further listeners.
            ClickDebouncer.setDebouncedClickListener((binding as JunkItemBinding).ivCheck, this)
        }
        override fun bindData(data: Settings2?) {
            // A null item throws here, so the list must hold no nulls.
            val item = data!!
            if (item.enabled) {
                (binding as JunkItemBinding).ivCheck.setBackgroundResource(CleanDrawableIds.cleanup_box_round_sel)
            } else {
                (binding as JunkItemBinding).ivCheck.setBackgroundResource(CleanDrawableIds.cleanup_box_round_nor)
            }
            (binding as JunkItemBinding).tvTitle.text = item.title
            (binding as JunkItemBinding).tvSize.text = StringBuilder().append(app.strings.StringDecoder.decodeBytes(byteArrayOf(), 244)).append(SizeFormatter.formatSize(item.timeout)).append(SizeFormatter.formatUnit(item.timeout)).toString()
        }

        override fun onClick(v: View) {
            // layoutPosition is read at click time, so the item comes from the row's current place
            // in items, not the place it was bound at.
            onItemClickListener?.onItemClick(v,layoutPosition,this@JunkAdapter.adapter.items[layoutPosition] as Settings2)
        }
    }
}
