/*
 * Handles a tap on a home entry. Both view models come from the activity's ViewModelProvider, so
 * taps reuse the instance scoped to the hosting activity rather than making a new one each time.
 * After dispatch, the item's updateTime is set to the current time in epoch milliseconds.
 */
package app.module.wifi.lib.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.tools.model.ToolItem
import app.config.model.UpdateConfig
import app.wifi.scan.viewmodel.WifiViewModelFactory
import app.tools.menu.ToolsViewModel
import app.tools.menu.ToolsViewModelFactory
import app.ui.base.BaseRecyclerAdapter
import app.wifi.scan.viewmodel.WifiViewModel

/**
 * 首页功能入口的点击：工具项交给 ToolsViewModel，其余按场景打开；
 * 记下点击时间，带强制标记的条目清除标记后刷新
 */
class MenuItemClick(
    val fragment: Fragment,
    val adapter: RecyclerView.Adapter<*>
) : BaseRecyclerAdapter.OnItemClickListener<UpdateConfig> {

    override fun onItemClick(view: View, position: Int, item: UpdateConfig) {
        val activity = fragment.requireActivity()
        if (item is ToolItem) {
            ViewModelProvider(activity, ToolsViewModelFactory())[ToolsViewModel::class.java]
                .onToolClick(activity, item)
        } else {
            ViewModelProvider(activity, WifiViewModelFactory())[WifiViewModel::class.java]
                .handleWifiError(activity, item)
        }
        item.updateTime = System.currentTimeMillis()
        // Only rows whose forced flag was set are redrawn. notifyItemChanged rebinds just that
        // position, so the row is shown again with forced now false.
        if (item.forced) {
            item.forced = false
            adapter.notifyItemChanged(position)
        }
    }
}
