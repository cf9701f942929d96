package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.config.model.SceneState
import app.ext.click.setDebouncedClickListener
import app.scenes.holder.JunkDetailViewHolder
import app.ui.base.mvvm.BaseBindingAdapter
import app.util.SizeFormatter

class JunkDetailAdapter2 : BaseBindingAdapter<SceneState>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(ResourceIds.cleanup_item_junk_detail_parent, parent, false)
        return JunkDetailHolder(view)
    }

    // 使用 inner class 继承通用基类
    inner class JunkDetailHolder(itemView: View) : BindingViewHolder(itemView), View.OnClickListener {

        init {
            setDebouncedClickListener(itemView, this)
            setDebouncedClickListener((binding as JunkDetailViewHolder).icon, this)
        }

        override fun bindData(item: Any?) {
            val model = item as SceneState
            (binding as JunkDetailViewHolder).bind(item)
            (binding as JunkDetailViewHolder).title.text = SizeFormatter.format(model.updatedAt)
        }

        override fun onClick(view: View) {
            onItemClickListener?.let {
                val position = layoutPosition
                val entity = adapter.data[position]
                it.onItemClick(view, position, entity as SceneState)
            }
        }
    }
}
