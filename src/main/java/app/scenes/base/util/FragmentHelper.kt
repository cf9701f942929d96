package app.scenes.base.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.process.util.FragmentNavigator

class FragmentHelper private constructor() {

    // Shows the fragment if it is already added, else adds it to the container
    fun showFragment(manager: FragmentManager, fragment: Fragment, containerId: Int, tag: String) =
        FragmentNavigator.showFragment(manager, fragment, containerId, tag)

    companion object {
        val instance: FragmentHelper by lazy { FragmentHelper() }
    }
}
