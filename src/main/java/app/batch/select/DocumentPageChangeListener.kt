package app.batch.select

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.selection.SelectionStore

/** Switching between the cleaner's tabs starts a fresh selection. */
class DocumentPageChangeListener(val fragment: Fragment) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        SelectionStore.instance.clear()
    }
}
