package app.ui.common.listener

import android.view.View
import core.list.adapter.ClickedItem

/**
 * 长按子控件事件
 */
interface ItemChildLongClickListener {
    /**
     * 长按item子控件操作
     */
    fun onItemChildLongClick(adapter: ClickedItem?, view: View, position: Int): Boolean
}
