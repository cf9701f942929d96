/*
 * Serves a fixed list of fragments to a pager by index and remembers which fragment the pager last
 * made primary.
 */
package app.cleanup.appmanager.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The fm!! throws NullPointerException at construction if no FragmentManager is passed.
 */
class ScreenPagerAdapter(fm: FragmentManager?, fragments: ArrayList<Fragment>) : FragmentPagerAdapter(fm!!) {

    /**
     * This holds the caller's ArrayList itself, so getCount follows any later change to it.
     */
    val fragments: List<Fragment> = fragments

    override fun getCount(): Int {
        return this.fragments.size
    }

    override fun getItem(i: Int): Fragment  = this.fragments[i]

    /**
     * Reading this before the pager's first setPrimaryItem call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentFragment: Fragment

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        this.currentFragment = `object` as Fragment
        super.setPrimaryItem(container, position, `object`)
    }
}
