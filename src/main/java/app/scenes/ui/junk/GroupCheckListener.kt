/*
 * Handles a click on a single option. It flips the option's enabled flag, recomputes whether the
 * owning group counts as fully selected, and has the view model rebuild the rows and the total.
 */
package app.scenes.ui.junk

import android.view.View
import app.config.model.Option
import app.ui.base.OnItemClickListener
import com.vellafen.sceneslib.ui.junkDetail.JunkDetailFragment

/**
 * 点击条目 切换勾选，并刷新所属分组的全选状态
 */
class GroupCheckListener constructor(private val owner : JunkDetailFragment) :OnItemClickListener<Option> {
    override fun onItemClick(view: View, position: Int, item: Option) {
        val viewModel = owner.mModel as JunkDetailViewModel
        item.enabled  = !item.enabled

        item.flag.run {
            // This is true when every option in the group is enabled, and also when the group's
            // list is empty or null, so the group checkbox follows its children.
            selected = this.items?.all { it.enabled }?:true
            viewModel.updateState()
        }
    }
}
