package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.util.SizeFormatter
import app.config.model.Option
import app.config.model.ResourceIds
import app.network.ui.setDebouncedClickListener
import app.scenes.databinding.JunkDetailBinding
import app.ui.base.mvvm.BaseBindingAdapter

class JunkDetailAdapter : BaseBindingAdapter<Option>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(ResourceIds.cleanup_item_junk_detail_child, parent, false)
        return JunkDetailHolder(view)
    }

    inner class JunkDetailHolder(view: View) : BindingViewHolder(view), View.OnClickListener {
        init {
            (this.binding as JunkDetailBinding).icon.setDebouncedClickListener(this)
        }

        override fun onClick(view: View) {
            this@JunkDetailAdapter.onItemClickListener?.onItemClick(view, this.layoutPosition, this@JunkDetailAdapter.adapter.items()[this.layoutPosition] as Option)
        }

        override fun bindData(data: Any?) {
            val model = data as Option
            (this.binding as JunkDetailBinding).applyData(model)
            (this.binding as JunkDetailBinding).iconView.setImageDrawable(model.kind.drawable)
            (this.binding as JunkDetailBinding).title.text = model.kind.type

            val desc = model.kind.header?.value.orEmpty()
            if (desc.isNotEmpty()) {
                (this.binding as JunkDetailBinding).descView.visibility = View.VISIBLE
                (this.binding as JunkDetailBinding).descText.text = desc
            } else {
                (this.binding as JunkDetailBinding).descView.visibility = View.GONE
            }

            (this.binding as JunkDetailBinding).size.text = SizeFormatter.formatSize(model.kind.size)
        }
    }


}
