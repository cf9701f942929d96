/*
 * Handles a click on a group row. A tap on the checkbox view toggles the group and sets all its
 * options to match, and any other tap toggles whether the group is expanded. Both paths end by
 * republishing through the view model.
 */
package app.scenes.ui.junk

import android.view.View
import app.config.model.SceneState
import app.scenes.SceneIds
import app.ui.base.OnItemClickListener
import com.vellafen.sceneslib.ui.junkDetail.JunkDetailFragment

/**
 * 点击分组：勾选框切换整组勾选，其余位置切换展开
 */
class ItemCheckListener constructor(private val owner : JunkDetailFragment) : OnItemClickListener<SceneState> {
    override fun onItemClick(view: View, position: Int, item: SceneState) {

        if (view.id == SceneIds.item_check_iv){
            val viewModel = owner.mModel as JunkDetailViewModel
            item.selected = !item.selected
            item.items?.run {
                forEach {
                    // The children copy the group's new state, so checking a group enables all its
                    // options and unchecking disables them.
                    it.enabled = item.selected
                }
            }
            viewModel.updateState()
        }else{
            val viewModel = owner.mModel as JunkDetailViewModel
            // This only changes expansion and leaves the enabled flags untouched, so the total
            // size stays the same.
            item.visible = !item.visible
            viewModel.updateState()
        }
    }
}
