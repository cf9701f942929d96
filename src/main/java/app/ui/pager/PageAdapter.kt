/*
 * Supplies a ViewPager with fragments drawn from a list of BaseTab. update() replaces the whole
 * list and forces every page to be rebuilt, and no page state is kept across saves.
 */
package app.ui.pager

import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.ui.tab.BaseTab
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentManager

/**
 * Behavior flag 1 means only the current page's fragment is resumed.
 */
class PageAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, 1) {
    val pageItems: MutableList<BaseTab> = ArrayList()

    override fun getCount(): Int = pageItems.size

    /**
     * Throws a NullPointerException if the tab at this position holds no fragment.
     */
    override fun getItem(position: Int): Fragment = pageItems[position].fragment!!

    /**
     * A null or empty list leaves the adapter with zero pages.
     */
    fun update(items: List<BaseTab>?) {
        pageItems.clear()
        if (!items.isNullOrEmpty()) {
            pageItems.addAll(items)
        }
        this.notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE, so every page is rebuilt after update()
        return -2
    }

    /**
     * Returning null here, with an empty restoreState, means page fragment state is never saved or
     * restored.
     */
    override fun saveState(): Parcelable? = null

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {

    }

}
