package app.ui.common.listener

import android.view.View
import core.list.adapter.ClickedItem

/**
 * 点击事件
 */
interface ItemClickListener {
    /**
     * 点击item操作
     */
    fun onItemClick(adapter: ClickedItem?, view: View, position: Int)
}
