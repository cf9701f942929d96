/*
 * Holds the UI state for one Wi-Fi network's detail screen: the detail rows, a back flag and the
 * loading flag. Loading details and disconnecting run as coroutines through launchScoped, and
 * their results arrive through these LiveData fields. Connecting only opens a dialog.
 */
package wifi.detail.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.data.model.NamedResourceEntry
import app.lottie.codec.Base64Decoder
import app.network.data.WifiInfo2
import app.storage.ui.DialogHelper
import app.ui.base.mvvm.BaseViewModel
import app.ui.common2.launchScoped
import wifi.data.WifiRepository

class WifiDetailViewModel(val repository: WifiRepository) :
    BaseViewModel() {

    val detailsLiveData = MutableLiveData<List<NamedResourceEntry>>()
    val backEvent = MutableLiveData<Boolean>()

    fun loadDetails(wifiInfo: WifiInfo2) = launchScoped { loadWifiDetails(wifiInfo) }

    /**
     * Runs at once on the caller's thread with no coroutine, and returns the dialog helper's
     * result unchanged.
     */
    fun connectWifi(activity: FragmentActivity, wifiInfo: WifiInfo2) = DialogHelper.showDialog(activity, wifiInfo)

    fun disconnectWifi(activity: FragmentActivity, wifiInfo: WifiInfo2) = launchScoped { removeConnect(wifiInfo) }

    companion object {
        init {
            // Decoded once when the class loads; the value is not kept.
            Base64Decoder.decode(
                byteArrayOf(),
                43
            )
        }
    }
}
