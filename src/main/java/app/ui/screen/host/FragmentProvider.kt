/*
 * Contract for building a page's fragment and for asking for authorisation.
 */
package app.ui.screen.host

import androidx.fragment.app.Fragment
import app.model2.ActionConsumer

interface FragmentProvider {
    fun createFragment(index: Int, name: String): Fragment?
    fun requestAuth(consumer: ActionConsumer<Boolean>)
}
