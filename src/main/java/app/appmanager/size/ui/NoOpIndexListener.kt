/*
 * An item-checked listener for the cleanup adapter that ignores every checked index.
 */
package app.appmanager.size.ui

import app.cleanup.appmanager.adapter.AppCleanupAdapter

class NoOpIndexListener : AppCleanupAdapter.OnItemCheckedListener {
    override fun onItemChecked(appIndex: Int) {
    }
}
