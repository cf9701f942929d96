package app.cleanup.junk.ui

import android.view.View
import app.model3.Settings2
import app.ui.base.BaseRecyclerAdapter

/** A tap on a junk group's check box: flips the group's choice and reports it to the page. */
class JunkClickListener(private val container: JunkContainer) : BaseRecyclerAdapter.OnItemClickListener<Settings2> {
    override fun onItemClick(view: View, position: Int, item: Settings2) {
        item.enabled = !item.enabled
        container.junkAdapter.notifyItemChanged(position)
        container.onToggle(item.enabled, item)
    }
}
