/*
 * Ignores every item-checked callback from the cleanup adapter's list.
 */
package app.appmanager.size.ui

import app.cleanup.appmanager.adapter.AppCleanupAdapter

class EmptyIntListener(
) : AppCleanupAdapter.OnItemCheckedListener {

  override fun onItemChecked(position: Int) {
    // no-op
  }
}
