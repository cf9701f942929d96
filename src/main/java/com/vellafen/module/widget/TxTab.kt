/*
 * A tab row that shows a title and an arrow icon and owns a sort popup. setupWithTabLayout writes
 * a TabItem's title into the title view and hands its entries to the popup's adapter.
 * showSortPopup drops the popup below this view and switches the arrow to its up icon.
 */
package com.vellafen.module.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.framework.core.di.component.holder.AppComponentHolder
import app.modules.cleanup.R
import app.ui.popup.TabDismissListener
import app.model3.KeyedEntry
import app.protect.calls.bridge.CallBridge

class TxTab(context: Context) : LinearLayout(context) {
    // UI组件
    private var titleView: TextView? = null
    var arrowView: ImageView? = null
    private var popWindow: SortPopWindow? = null

    // 当前选中项
    private var currentTab: TabItem? = null

    data class TabItem(
        val title: String,
        val items: List<KeyedEntry>
    )

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.cleanup_tabs,
            this,
            true
        )

        titleView = view.findViewById(R.id.tab_name)
        arrowView = view.findViewById(R.id.expand_icon)

        // 初始化排序弹窗
        popWindow = SortPopWindow(context).also {
            // The popup's dismiss listener is built around this tab.
            it.setOnDismissListener(TabDismissListener(this))
        }
    }

    fun setupWithTabLayout(tab: TabItem?) {
        currentTab = tab
        titleView?.text = currentTab?.title

       // A null tab or a null entry list leaves the adapter's earlier entries in place, while the
       // title above is cleared.
       currentTab?.items?.let {

            popWindow?.adapter?.apply {
                // 设置数据
                items = it
                notifyDataSetChanged()
            }
        }

    }

    fun showSortPopup() {
        // 18 dp becomes pixels by density, rounded by adding 0.5 and truncating: at density 2.75,
        // 18 × 2.75 + 0.5 = 50.0, so 50 px.
        popWindow?.let {
            val resources = AppComponentHolder.baseAppComponent.context().resources
            // 弹窗向下偏移 18dp
            it.showAsDropDown(this, 0, (CallBridge.metricsOf(byteArrayOf(), 40, resources).density * 18f + 0.5f).toInt())
        }
        // The arrow switches even when no popup exists.
        arrowView?.setBackgroundResource(R.drawable.cleanup_icon_arrow_up_white)
    }
}
