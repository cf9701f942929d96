package app.appmanager.size.ui

import app.cleanup.appmanager.adapter.AppCleanupAdapter

class NoOpIntListener : AppCleanupAdapter.OnItemCheckedListener {

  override fun onItemChecked(position: Int) {
    // no-op
  }
}
