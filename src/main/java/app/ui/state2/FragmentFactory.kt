/*
 * Contract for anything that can create a new Fragment when asked.
 */
package app.ui.state2

import androidx.fragment.app.Fragment

interface FragmentFactory {
    fun createFragment(): Fragment
}
