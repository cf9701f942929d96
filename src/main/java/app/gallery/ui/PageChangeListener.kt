/*
 * Keeps RecycledActivity.currentTab in step with the ViewPager by writing a tab label on each page
 * selection. The scroll callbacks do nothing.
 */
package app.gallery.ui

import androidx.viewpager.widget.ViewPager
import app.protect.strings.codec.core.TextDecoder
import lib.strings.StringDecoder
import app.gallery.RecycledActivity

/**
 * tab切换监听
 */
class PageChangeListener(val tabHolder: RecycledActivity): ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Page 0 maps to one decoded label, and every other position maps to the second label.
     */
    override fun onPageSelected(position: Int) {
        val tab = if (position == 0) {
            StringDecoder.decodeBytes(byteArrayOf(), 138)
        } else {
            TextDecoder.decode(byteArrayOf(), 252)
        }
        tabHolder.currentTab = tab
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

}
