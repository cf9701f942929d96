package app.state.sync

import androidx.lifecycle.Observer
import app.network.data.NetworkStatus
import app.ui.common2.launchScoped
import com.vellafen.sceneslib.manager.network.NetworkState

/**
 * Once the network is up (or the password was refused) after the connect call went through,
 * checks which network the device is on.
 */
class StateObserver(private val dialog: WifiConnectingDialog) : Observer<NetworkStatus> {
    override fun onChanged(status: NetworkStatus?) {
        if (status?.state != NetworkState.CONNECTED && status?.state != NetworkState.ERROR_AUTHENTICATING) return
        val model = dialog.connectViewModel
        if (model.networks?.any { it.type == 3 && it.priority == 2 } != true) return
        val wifi = dialog.connectionHolder.entry.get() ?: return
        model.launchScoped { VerifyConnectWifiLambda(model, wifi, dialog)() }
    }
}
