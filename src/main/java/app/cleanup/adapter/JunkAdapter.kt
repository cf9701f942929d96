package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.CleanDrawableIds
import app.cleanup.CleanLayoutIds
import app.cleanup.databinding.JunkItemBinding
import app.common.view.setDebouncedClickListener
import app.model3.Settings2
import app.ui.base.mvvm.BaseBindingAdapter
import app.util.SizeFormatter

class JunkAdapter : BaseBindingAdapter<Settings2>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return JunkViewHolder(inflater.inflate(CleanLayoutIds.cleanup_item_junk_classify, parent, false))
    }

    inner class JunkViewHolder(view: View) : BindingViewHolder(view), View.OnClickListener {

        init {
            (binding as JunkItemBinding).ivCheck.setDebouncedClickListener(this)
        }
        override fun bindData(item: Settings2) {
            if (item.enabled) {
                (binding as JunkItemBinding).ivCheck.setBackgroundResource(CleanDrawableIds.cleanup_box_round_sel)
            } else {
                (binding as JunkItemBinding).ivCheck.setBackgroundResource(CleanDrawableIds.cleanup_box_round_nor)
            }
            (binding as JunkItemBinding).tvTitle.text = item.title
            (binding as JunkItemBinding).tvSize.text = StringBuilder().append(app.strings.StringDecoder.decodeBytes(byteArrayOf(), 244)).append(SizeFormatter.formatSize(item.timeout)).append(SizeFormatter.formatUnit(item.timeout)).toString()
        }

        override fun onClick(v: View) {
            onItemClickListener?.onItemClick(v,layoutPosition,this@JunkAdapter.adapter.items()[layoutPosition] as Settings2)
        }
    }
}
