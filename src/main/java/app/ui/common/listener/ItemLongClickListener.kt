package app.ui.common.listener

import android.view.View
import core.list.adapter.ClickedItem

/**
 * 长按事件
 */
interface ItemLongClickListener {
    /**
     * 长按item操作
     */
    fun onItemLongClick(adapter: ClickedItem?, view: View, position: Int): Boolean
}
