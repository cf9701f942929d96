/*
 * Shows home menu entries in a RecyclerView. Each UpdateConfig item is inflated into a data-bound
 * row, and row clicks are passed to the listener with the position and item. bindData fills the
 * icon, title and summary from the scene registered for the item's type, or from the item itself
 * when it is a ToolItem with no scene. A fixed set of types then get their summary replaced by a
 * decoded string. The binding is cast to MenuItemViews, so the layout must produce that binding
 * class.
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
import app.lottie.codec.Base64Decoder
import app.network.ui.debounceClicks
import app.scenes.menu.LayoutIds
import app.scenes.menu.views.MenuItemViews
import app.ui.base.BaseRecyclerAdapter
import app.ui.base.mvvm.BaseBindingAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import strings.codec.StringDecoder

/**
 * 首页菜单适配器
 */
class HomeMenuAdapter(@JvmField val listener: BaseRecyclerAdapter.OnItemClickListener<UpdateConfig>) :
    BaseBindingAdapter<UpdateConfig>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // The row is not attached to the parent here because RecyclerView attaches it itself; only
        // the binding root goes to the holder.
        return HomeMenuViewHolder(DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.wifi_item_menu_home, parent, false).root)
    }

    /**
     * 菜单Holder
     */
    inner class HomeMenuViewHolder(convertView: View) : BindingViewHolder<UpdateConfig, ViewDataBinding>(convertView) {


        init {

            convertView.debounceClicks {

                // The position is read at click time, not at bind time, so a recycled holder
                // reports the row it currently shows.
                val adapterPosition = layoutPosition
                val item = adapter.items[adapterPosition] as UpdateConfig
                listener.onItemClick(it, adapterPosition, item)
            }
        }

        override fun bindData(updateConfig: UpdateConfig?) {
            // A null item leaves whatever the recycled views last displayed.
            updateConfig ?: return

            val sceneInfo = ScenesManager.getInstance().getSceneByType(updateConfig.type)
             // 未找到场景时，可能是工具项
            if (sceneInfo == null) {
                // Without a scene, only a ToolItem supplies icon, title and summary; other items
                // get just a decoded title.
                if(updateConfig is ToolItem) {
                    (binding as MenuItemViews).icon.setImageResource(updateConfig.version)
                    (binding as MenuItemViews).title.text = updateConfig.title
                    (binding as MenuItemViews).summary.text = updateConfig.summary
                } else {
                    (binding as MenuItemViews).title.text = StringDecoder.decode(byteArrayOf(), 131)
                }
            } else {
                (binding as MenuItemViews).icon.setImageResource(updateConfig.version)
                (binding as MenuItemViews).title.text = sceneInfo.getSceneItem().title
                (binding as MenuItemViews).summary.text = sceneInfo.getSceneItem().summary
            }


            // This runs after either branch, so it overrides the summary for types 2, 11, 311, 13
            // and 14. For example, a type-11 item with a scene keeps the scene title but shows the
            // decoded summary.
            when (updateConfig.type) {
                2 -> {
                    (binding as MenuItemViews).summary.text = Base64Decoder.decode(byteArrayOf(), 81)
                }
                11 -> {
                    (binding as MenuItemViews).summary.text = Base64Decoder.decode(byteArrayOf(), 250)
                }
                311 -> {
                    (binding as MenuItemViews).summary.text = StringDecoder.decode(byteArrayOf(), 204)
                }
                13 -> {
                    (binding as MenuItemViews).summary.text = Base64Decoder.decode(byteArrayOf(), 199)
                }
                14 -> {
                    (binding as MenuItemViews).summary.text = Base64Decoder.decode(byteArrayOf(), 98)
                }
            }
        }
    }
}
