/*
 * Describes a tab host that exposes its ViewPager, TabLayout and mutable tab list, with hooks to
 * reload and to insert a tab.
 */
package app.kits.core.support.tabs

import androidx.viewpager.widget.ViewPager
import app.ui.tab.BaseTab
import com.google.android.material.tabs.TabLayout

interface TabsContract {
    fun getViewPager(): ViewPager
    fun getTabLayout(): TabLayout
    fun getTabs(): MutableList<BaseTab>?
    fun reload()
    fun insertTab(index: Int, tab: BaseTab?)
}
