package app.module.data.repository.wifi.tasks

import app.network.data.WifiInfo2
import app.wifi.scan.viewmodel.WifiViewModel
import kotlinx.coroutines.CoroutineScope

/** Forgets [wifi] through the view model's repository; true when the network was removed. */
class RemoveConnectBlock(
    private val viewModel: WifiViewModel,
    private val wifi: WifiInfo2,
) : suspend CoroutineScope.() -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = viewModel.scanRepository.forgetNetwork(wifi)
}
