package app.cleanup.appmanager.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import oOOoOoO0.oOOooOO.oO000o00.oo0o0OoO_2
import oOOoOoO0.oOOooOO.oO000o00.ooOoOo0O

class ScreenPagerAdapter(fm: oo0o0OoO_2?, fragments: ArrayList<Fragment>) : ooOoOo0O(fm!!) {

    val fragments: List<Fragment> = fragments

    override fun getCount(): Int {
        return this.fragments.size
    }

    override fun ooOOO0O0(i: Int): Fragment  = this.fragments[i]

    lateinit var currentFragment: Fragment

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        this.currentFragment = `object` as Fragment
        super.setPrimaryItem(container, position, `object`)
    }
}
