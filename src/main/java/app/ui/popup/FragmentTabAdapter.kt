package app.ui.popup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager as oo0o0OoO_2
import androidx.fragment.app.FragmentPagerAdapter as ooOoOo0O

class FragmentTabAdapter(
    val fragments: List<Fragment>,
    fm: oo0o0OoO_2
) : ooOoOo0O(fm, 1) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
