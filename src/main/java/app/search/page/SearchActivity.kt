package app.search.page

import androidx.fragment.app.Fragment
import app.framework.base.core.common.page.HostActivity

/** Hosts the search pages; a search puts its result page in place. */
class SearchActivity : HostActivity() {

    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }
}
