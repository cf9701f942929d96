/*
 * Lists scene states as junk detail rows. Each SceneState is bound through its data binding, and
 * the title shows a formatted size. Taps on the row or its icon are debounced and then passed,
 * with position and item, to the adapter's item click listener.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vellafen.vest.blue47wifi.R
import app.config.model.SceneState
import app.network.ui.ClickDebouncer.setDebouncedClickListener
import app.scenes.holder.JunkDetailViewHolder
import app.ui.base.mvvm.BaseBindingAdapter
import com.base.core.common.util.format.SizeFormatter

class JunkDetailAdapter2 : BaseBindingAdapter<SceneState>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.cleanup_item_junk_detail_parent, parent, false)
        return JunkDetailHolder(view)
    }

    // 使用 inner class 继承通用基类
    inner class JunkDetailHolder(itemView: View) : BindingViewHolder<SceneState, JunkDetailViewHolder>(itemView), View.OnClickListener {

        init {
            // The row and its icon share this holder as their listener, so a tap on either one
            // reaches onClick.
            setDebouncedClickListener(itemView, this)
            setDebouncedClickListener(mBinding.icon, this)
        }

        override fun bindData(item: SceneState?) {
            val model = item as SceneState
            mBinding.bind(model)
            // formatSize gives the number and formatUnit gives the unit; they are joined with no
            // space between them.
            mBinding.title.text = SizeFormatter.instance.let { it.formatSize(model.updatedAt) + it.formatUnit(model.updatedAt) }
        }

        override fun onClick(view: View) {
            onItemClickListener?.let {
                val position = layoutPosition
                val entity = adapter.items[position]
                it.onItemClick(view, position, entity as SceneState)
            }
        }
    }
}
