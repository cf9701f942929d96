/*
 * Tab-selection listener that moves the ViewPager2 to the tapped tab's position; unselect and
 * reselect events do nothing.
 */
package app.di.factories

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class ViewPagerTabListener(@JvmField var pager: ViewPager2) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The one-argument setCurrentItem scrolls smoothly, and a null tab is ignored.
        tab?.position?.let { pager.setCurrentItem(it) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
