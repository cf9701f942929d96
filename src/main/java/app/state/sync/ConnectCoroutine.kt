package app.state.sync

import app.network.data.WifiInfo2

internal class ConnectCoroutine(
    private val viewModel: ConnectingViewModel,
    private val view: WifiInfo2,
    private val ssid: String,
    private val callback: FragmentSwitcherHost.AdLifecycle
) {
    suspend operator fun invoke() {
        viewModel.getNetworks()?.let { networks ->
            networks.forEach {
                if (it.type == 1) {
                    it.state = 2
                    viewModel.changedIdsLiveData.oO000o00(it.index)
                }
            }
        }
        if (viewModel.repository.store.connect(view, ssid)) {
            viewModel.getNetworks()?.let { networks ->
                networks.forEach {
                    when (it.type) {
                        1, 2 -> {
                            it.state = 3
                            val i = 3
                            it.state = i
                            viewModel.changedIdsLiveData.oO000o00(it.index)
                        }
                        3 -> {
                            it.state = 2
                            viewModel.changedIdsLiveData.oO000o00(it.index)
                        }
                    }
                }
            }
            return
        }
        viewModel.finishConnecting(callback, false)
    }
}
