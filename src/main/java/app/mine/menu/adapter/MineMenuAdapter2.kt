/*
 * Shows SyncNone menu entries in the mine_item_menu_apk row layout. Each row sends debounced
 * clicks to the adapter's item click listener. Rows of type 0 also get a fixed icon.
 */
package app.mine.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mine.R
import app.mine.databinding.MineItemMenuApkBinding
import app.sync.model.SyncNone
import app.network.ui.debounceClicks
import app.ui.base.mvvm.BaseBindingAdapter

class MineMenuAdapter2 : BaseBindingAdapter<SyncNone>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return MineMenuViewHolder(inflater.inflate(R.layout.mine_item_menu_apk, parent, false))
    }

    /** 菜单项视图持有者。 */
    inner class MineMenuViewHolder(view: View) : BindingViewHolder<SyncNone, ViewDataBinding>(view) {
        init {
            view.debounceClicks {
                // layoutPosition is read when the click fires, so the listener gets the row's
                // current position and item; the cast expects the adapter list to hold SyncNone.
                onItemClickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as SyncNone)
            }
        }

        override fun bindData(data: SyncNone?) {
            // A null item returns before setItem, so nothing is bound.
            data ?: return
            (binding as MineItemMenuApkBinding).setItem(data)
            // Only type 0 hides the arrow and shows the icon; other types do not touch either view
            // here.
            if (data.type == 0) {
                val resId = R.mipmap.mine_icon_god_of_wealth
                (binding as MineItemMenuApkBinding).arrowView.visibility = View.GONE
                (binding as MineItemMenuApkBinding).iconView.visibility = View.VISIBLE
                (binding as MineItemMenuApkBinding).iconView.setImageResource(resId)
            }
        }

    }

}
