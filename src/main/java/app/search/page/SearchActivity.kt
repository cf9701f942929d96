package app.search.page

import androidx.fragment.app.Fragment
import app.framework.base.core.common.page.HostActivity
import search.viewmodel.SearchFragment

/** Hosts the search pages: it opens on the search page, a search puts its result page in place. */
class SearchActivity : HostActivity() {

    override fun showFragment() {
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, SearchFragment())
            .commitAllowingStateLoss()
    }

    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }
}
