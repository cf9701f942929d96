package app.framework.base.core.common.page

import android.os.Bundle
import androidx.fragment.app.FragmentManager

/**
 * Activity that hosts a page: it reads its data, sets up its views and then shows its fragment.
 */
abstract class HostActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInitData(savedInstanceState)
        initView(savedInstanceState)
        showFragment()
    }

    open fun onInitData(savedInstanceState: Bundle?) {
    }

    open fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * Puts the hosted fragment on screen.
     */
    open fun showFragment() {
    }

    /**
     * Goes back to the fragment the host was opened with.
     */
    open fun showInitialFragment() {
        val manager = supportFragmentManager
        if (manager.backStackEntryCount > 0) {
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            showFragment()
        }
    }

    open fun exit() {
        finish()
    }
}
