/*
 * Handles a tap on a tool row. It hands the tool to the fragment's ToolsViewModel, stamps the
 * tool's update time and flips its selected flag, then redraws that row. Last, it launches a
 * coroutine that saves the view model's current tool list through its data source.
 */
package app.tools.menu

import android.view.View
import app.cleanup.tools.model.ToolItem
import app.recycler.adapter.ClickedItem
import app.ui.base.BaseRecyclerAdapter
import app.ui.common2.launchScoped
import com.vellafen.sceneslib.ui.scenes.model.tools.ToolsFragment

class MenuItemClickListener(
    val fragment: ToolsFragment,
    val adapter: ClickedItem
) : BaseRecyclerAdapter.OnItemClickListener<ToolItem> {
    override fun onItemClick(view: View, position: Int, item: ToolItem) {
        item.let { clickedItem ->
            (fragment.mModel as ToolsViewModel).let { viewModel ->

                viewModel.onToolClick(
                    fragment.requireContext(),
                    clickedItem
                )

                // updateTime changes on every click, in both branches, and each branch redraws
                // only the clicked position.
                clickedItem.let { toolItem ->
                    toolItem.updateTime = System.currentTimeMillis()
                    if (!toolItem.selected) {
                        toolItem.selected = true
                        adapter.notifyItemChanged(position)
                    } else {
                        toolItem.selected = false
                        adapter.notifyItemChanged(position)
                    }
                }

                // persist the current tool list, if there is one
                viewModel.apply {
                    // The save runs after the flag change, so the stored list carries the new
                    // state only when clickedItem is the same object held in config.items.
                    launchScoped {
                        val config = toolsLiveData.value ?: return@launchScoped
                        val updatedList = config.items ?: return@launchScoped
                        toolDataSource.saveTools(updatedList)
                    }
                }

            }
        }
    }
}
