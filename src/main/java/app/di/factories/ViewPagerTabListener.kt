package app.di.factories

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class ViewPagerTabListener(@JvmField var pager: ViewPager2) : TabLayout.o0OOo00 {
    override fun o000ooOO(tab: TabLayout.OO00o?) {
        tab?.o0OOo00?.let { pager.setCurrentItem(it) }
    }

    override fun o000O(tab: TabLayout.OO00o?) {

    }

    override fun ooOOO0O0(tab: TabLayout.OO00o?) {

    }
}
