/*
 * Runs one connection attempt to the given network inside a coroutine. Before connecting, type-1
 * entries get priority 2, and each changed index is published through the view model's live data.
 * A successful connect updates types 1, 2 and 3 the same way. Only a failed connect finishes the
 * attempt here.
 */
package app.state.sync

import app.network.data.WifiInfo2

internal class ConnectCoroutine(
    private val viewModel: ConnectingViewModel,
    private val view: WifiInfo2,
    private val ssid: String,
    private val callback: WifiConnectingDialog
) {
    suspend operator fun invoke() {
        viewModel.networks?.let { networks ->
            networks.forEach {
                if (it.type == 1) {
                    it.priority = 2
                    viewModel.changedIdsLiveData.value = it.index
                }
            }
        }
        // Setting LiveData.value directly requires this code to run on the main thread.
        if (viewModel.repository.store.connect(view, ssid)) {
            viewModel.networks?.let { networks ->
                networks.forEach {
                    when (it.type) {
                        1, 2 -> {
                            it.priority = 3
                            val i = 3
                            it.priority = i
                            viewModel.changedIdsLiveData.value = it.index
                        }
                        3 -> {
                            it.priority = 2
                            viewModel.changedIdsLiveData.value = it.index
                        }
                    }
                }
            }
            return
        }
        // This is reached only when connect returns false. A success returns above without calling
        // connectFinish.
        viewModel.connectFinish(callback, false)
    }
}
