package app.console.state

import app.data.DebugCache

class SyncDataJob(val viewModel: ConsoleViewModel) {
    suspend fun run() = viewModel.syncState.oO000o00(DebugCache.isDebugEnabled())
}
