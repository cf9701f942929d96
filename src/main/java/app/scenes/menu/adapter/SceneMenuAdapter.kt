/*
 * Binds home-screen menu entries of type UpdateConfig to inflated item views and forwards taps to
 * the supplied listener. Each view holder installs a debounced click handler once, at creation. On
 * each bind it looks up a scene in ScenesManager by the item's type. A found scene supplies the
 * title; otherwise the item itself or a decoded fallback string does.
 */
package app.scenes.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.main.ext.view.debounceClicks
import app.config.model.UpdateConfig
import app.cleanup.tools.model.ToolItem
import app.ui.base.mvvm.BaseBindingAdapter
import app.ui.base.OnItemClickListener
import app.main.wifi.home.LayoutIds
import app.main.wifi.home.databinding.CleanupItem
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import text.codec.StringDecoder

/**
 * 首页-功能菜单适配器
 */
class SceneMenuAdapter(val itemListener: OnItemClickListener<UpdateConfig>) :
    BaseBindingAdapter<UpdateConfig>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Inflates the menu item layout without attaching it to parent, because RecyclerView
        // attaches holder views itself.
        return SceneViewHolder(DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.wifi_item_menu_home_plus, parent, false).root)
    }

    inner class SceneViewHolder(root: View) : BaseBindingAdapter.BindingViewHolder<UpdateConfig, ViewDataBinding>(root) {
        init {
            // The position is read at click time rather than captured at bind, so a recycled
            // holder reports the item it currently shows.
            root.debounceClicks { v ->
                val data = layoutPosition
                val item = this@SceneMenuAdapter.adapter.items[data] as UpdateConfig
                itemListener.onItemClick(v, data, item)
            }
        }

        override fun bindData(data: UpdateConfig?) {
            // A null item leaves the view showing whatever it was last bound with.
            data ?: return
            val scenesCard = ScenesManager.getInstance().getScene(data.type)
            if (scenesCard == null) {
                // With no registered scene, only ToolItem entries get an icon, whose resource id
                // is taken from version; other items receive only the fallback title.
                if (data is ToolItem) {
                    (binding as CleanupItem).menuIcon.setImageResource(data.version)
                    (binding as CleanupItem).menuTitle.text = data.title
                } else {
                    (binding as CleanupItem).menuTitle.text = StringDecoder.decode(byteArrayOf(), 112)
                }
            } else {
                (binding as CleanupItem).menuIcon.setImageResource(data.version)
                // For a registered scene, the title comes from the scene's own item, while the
                // icon still comes from the bound data's version.
                val home = scenesCard.getSceneItem()
                (binding as CleanupItem).menuTitle.text = home.title
            }
        }
    }
}
