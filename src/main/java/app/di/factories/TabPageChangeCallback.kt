package app.di.factories

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.functions.Consumer

/** Selects the tab of the page shown and hands its position on. */
class TabPageChangeCallback(
    private val tabLayout: TabLayout,
    private val onSelected: Consumer<Int?>
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val tab = tabLayout.getTabAt(position)
        if (tab != null && !tab.isSelected) {
            tab.select()
        }
        onSelected.accept(position)
    }
}
