/*
 * Supplies a fixed list of fragments to a view pager, one page per element, in list order.
 */
package app.ui.popup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Passing 1 to FragmentPagerAdapter selects the behavior where only the current fragment is
 * resumed.
 */
class FragmentTabAdapter(
    val fragments: List<Fragment>,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, 1) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
