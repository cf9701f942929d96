package app.ui.common.listener

import android.view.View
import core.list.adapter.ClickedItem

/**
 * 点击子控件事件
 */
interface ItemChildClickListener {
    /**
     * 点击item子控件操作
     */
    fun onItemChildClick(adapter: ClickedItem?, view: View, position: Int)
}
