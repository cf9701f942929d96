package app.ui.popup

import androidx.fragment.app.Fragment
import oOOoOoO0.oOOooOO.oO000o00.oo0o0OoO_2
import oOOoOoO0.oOOooOO.oO000o00.ooOoOo0O

class FragmentTabAdapter(
    val fragments: List<Fragment>,
    fm: oo0o0OoO_2
) : ooOoOo0O(fm, 1) {

    override fun ooOOO0O0(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
