/*
 * Opens the sort popup when the selected tab's custom view is a TxTab. It ignores other tabs, and
 * unselect and reselect do nothing.
 */
package app.batch.select

import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab

class TabSelectListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.customView as? TxTab)?.showSortPopup()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
