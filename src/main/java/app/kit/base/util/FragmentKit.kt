package app.kit.base.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentKit {
    /** Puts [fragment] in the view [containerId] in place of what is there. */
    fun replace(manager: FragmentManager, fragment: Fragment, containerId: Int, tag: String?) {
        manager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss()
    }
}
