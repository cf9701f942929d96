/*
 * Shows each Option in a RecyclerView list as a row. The holder fills the icon, the title, an
 * optional description and a formatted size from the option's kind. Debounced taps on the icon go
 * to the adapter's item click listener, along with the row position and its Option.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.core.common.util.format.SizeFormatter
import app.config.model.Option
import com.vellafen.vest.blue47wifi.R
import app.network.ui.ClickDebouncer
import app.scenes.databinding.JunkDetailBinding
import app.ui.base.mvvm.BaseBindingAdapter

class JunkDetailAdapter : BaseBindingAdapter<Option>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.cleanup_item_junk_detail_child, parent, false)
        return JunkDetailHolder(view)
    }

    inner class JunkDetailHolder(view: View) : BindingViewHolder<Option, JunkDetailBinding>(view), View.OnClickListener {
        init {
            // Only the icon gets the click listener, so taps elsewhere in the row do nothing here.
            ClickDebouncer.setDebouncedClickListener(mBinding.icon, this)
        }

        override fun onClick(view: View) {
            // The item is looked up from the adapter's items at layoutPosition, so it matches the
            // row as drawn. Nothing happens when no listener is set.
            this@JunkDetailAdapter.onItemClickListener?.onItemClick(view, this.layoutPosition, this@JunkDetailAdapter.adapter.items[this.layoutPosition] as Option)
        }

        override fun bindData(data: Option?) {
            val model = data as Option
            mBinding.applyData(model)
            mBinding.iconView.setImageDrawable(model.kind.icon)
            mBinding.title.text = model.kind.title

            val desc = model.kind.action?.value.orEmpty()
            // A missing action or a null value both become an empty string. That hides the
            // description view entirely, and GONE also frees its space.
            if (desc.isNotEmpty()) {
                mBinding.descView.visibility = View.VISIBLE
                mBinding.descText.text = desc
            } else {
                mBinding.descView.visibility = View.GONE
            }

            // The number and the unit come from two separate SizeFormatter calls on the same
            // duration and are joined with no space between them.
            mBinding.size.text = SizeFormatter.instance.let { it.formatSize(model.kind.duration) + it.formatUnit(model.kind.duration) }
        }
    }


}
