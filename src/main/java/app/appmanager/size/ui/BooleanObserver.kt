/*
 * Observes a Boolean LiveData value and ignores every change it receives.
 */
package app.appmanager.size.ui

import androidx.lifecycle.Observer

object BooleanObserver: Observer<Boolean> {
    override fun onChanged(aBoolean: Boolean) {

    }
}
