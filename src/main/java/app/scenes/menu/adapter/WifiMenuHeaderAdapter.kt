/*
 * Builds and binds the header rows of a menu list, where each row is backed by an UpdateConfig.
 * Each view holder is inflated from the header layout and forwards debounced clicks to the
 * listener. Binding takes the icon, title and summary from the scene registered for the item's
 * type. If no scene is registered, it falls back to the item's own fields.
 */
package app.scenes.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.cleanup.tools.model.ToolItem
import app.config.model.UpdateConfig
import app.core.scenes.menu.LayoutIds
import app.core.scenes.menu.databinding.MenuItemBinding
import app.ui.base.mvvm.BaseBindingAdapter
import app.ui.base.OnItemClickListener
import app.network.ui.ClickDebouncer
import app.lottie.codec.Base64Decoder

import com.vellafen.sceneslib.manager.scenes.ScenesManager

import strings.codec.StringDecoder

/**
 * Wifi菜单头部适配器
 */
class WifiMenuHeaderAdapter(val listener: OnItemClickListener<UpdateConfig>) :
    BaseBindingAdapter<UpdateConfig>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated with attachToParent false because RecyclerView attaches it itself;
        // only the binding root becomes the item view.
        return HeaderViewHolder(DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.wifi_item_menu_header, parent, false).root)

    }

    /**
     * 头部ViewHolder
     */
    inner class HeaderViewHolder(itemView: View) :
        BindingViewHolder<UpdateConfig, ViewDataBinding>(itemView) {

        init {
            // Registered once per holder. The position is read when the click happens, so it
            // matches the current layout rather than the position at bind time.
            ClickDebouncer.debounceClicks(itemView) { view ->
                val position = layoutPosition
                // This cast throws if the adapter holds an item that is not an UpdateConfig.
                val item = adapter.items[position] as UpdateConfig
                listener.onItemClick(view, position, item)
            }
        }

        override fun bindData(data: UpdateConfig?) {
            // A recycled holder given null keeps showing the previous row's contents.
            data ?: return
            val model = ScenesManager.instance.getScene(data.type)
            if (model == null) {
                // If the item is not a ToolItem, only the title is set; the icon and summary keep
                // whatever was last bound.
                if (data is ToolItem) {
                    (binding as MenuItemBinding).icon.setImageResource(data.version)
                    (binding as MenuItemBinding).title.text = data.title
                    (binding as MenuItemBinding).summary.text = data.summary
                } else {
                    (binding as MenuItemBinding).title.text = Base64Decoder.decode(byteArrayOf(), 203)
                }
            } else {
                (binding as MenuItemBinding).icon.setImageResource(data.version)
                (binding as MenuItemBinding).title.text = model.getSceneItem().title
                (binding as MenuItemBinding).summary.text = model.getSceneItem().summary
            }
            // 部分类型使用固定的描述文案
            when (data.type) {
                // This runs after both branches, so it replaces any summary from the scene or the
                // item.
                12 -> {
                    (binding as MenuItemBinding).summary.text = StringDecoder.decode(byteArrayOf(), 77)
                }

                26 -> {
                    (binding as MenuItemBinding).summary.text = StringDecoder.decode(byteArrayOf(), 60)
                }
            }
        }
    }
}
