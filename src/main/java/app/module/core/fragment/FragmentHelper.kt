package app.module.core.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.process.util.FragmentNavigator

object FragmentHelper {

    // Shows the fragment if it is already added, else adds it to the container
    fun addFragment(manager: FragmentManager, fragment: Fragment, containerId: Int, tag: String) =
        FragmentNavigator.showFragment(manager, fragment, containerId, tag)
}
