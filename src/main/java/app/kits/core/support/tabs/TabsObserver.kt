/*
 * Reacts to each observed change by logging the value as a nullable Boolean, then asking the tabs
 * manager to refresh.
 */
package app.kits.core.support.tabs

import com.tz.gg.kits.newtab.TabsManager
import androidx.lifecycle.Observer
import oOOoOoO0.oOOO0oO0.ooOoooO_2
import app.kits.core.support.log.Logs

class TabsObserver<T>( private val tabsManager: TabsManager) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // A null value passes through, but a non-Boolean value makes the cast throw.
        val isBackground = value as Boolean?

        Logs.logInfo(ooOoooO_2.o0oOo0O0(byteArrayOf(), 114), "${ooOoooO_2.o0oOo0O0(byteArrayOf(), 200)}$isBackground")
        tabsManager.refreshTabs()
    }

}
