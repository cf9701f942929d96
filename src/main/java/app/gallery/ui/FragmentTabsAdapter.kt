/*
 * Backs a ViewPager with a fixed list of fragments and a parallel list of titles, both indexed by
 * page position.
 */
package app.gallery.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.gallery.RecycledActivity

class FragmentTabsAdapter(activity: RecycledActivity, private val fragments: ArrayList<Fragment>, private val titles: List<CharSequence>, fragmentManager: FragmentManager, behavior: Int) :
    FragmentPagerAdapter(fragmentManager, behavior) {
    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * titles needs at least as many entries as fragments, or asking for a later page's title
     * throws IndexOutOfBoundsException.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
