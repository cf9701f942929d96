/*
 * Copies the DebugCache debug flag into the view model's syncState when run.
 */
package app.console.state

import app.data.DebugCache

class SyncDataJob(val viewModel: ConsoleViewModel) {
    suspend fun run() { viewModel.syncState.value = DebugCache.isDebugEnabled() }
}
