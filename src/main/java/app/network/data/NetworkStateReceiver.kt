/*
 * Turns system broadcast intents into updates on the shared NetworkData.instance. onReceive
 * compares the intent action against decoded strings and picks one of four branches. An int wifi
 * state goes through dispatchWifiState, which maps it to a WifiState and stores it in wifiState. A
 * NetworkInfo extra goes through dispatchNetworkState, which maps it to a NetworkState and calls
 * onNetworkChanged. An error-code extra is reported directly as ERROR_AUTHENTICATING, and a fourth
 * action only asks NetworkData to reload its wifi list. Each branch logs what it received before
 * acting.
 */
package app.network.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import app.codec.text.strings.decode.TextDecoder
import app.process.util.LogHelper
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import common.strings.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class NetworkStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent, or one without an action, ends handling before anything is logged.
        val action = intent?.action ?: return
        LogHelper.logInfo(StringDecoder.decode(byteArrayOf(), 29), TextDecoder.decode(byteArrayOf(), 115) + action)
        when (action) {
            // The action is compared with each decoded string in order, and the first match wins;
            // an action that matches none is only logged.
            TextDecoder.decode(byteArrayOf(), 51) -> {
                // When the extra is missing the value is WIFI_STATE_UNKNOWN, which
                // dispatchWifiState maps to WifiState.TYPE_WIFI_UNKNOWN.
                val ciphertext = intent.getIntExtra(TextDecoder.decode(byteArrayOf(), 206), WifiManager.WIFI_STATE_UNKNOWN)
                LogHelper.logInfo(TextDecoder.decode(byteArrayOf(), 248), TextDecoder.decode(byteArrayOf(), 179) + ciphertext)
                dispatchWifiState(ciphertext)
            }
            TextDecoder.decode(byteArrayOf(), 81) -> {
                val infoKey = StringDecoder.decode(byteArrayOf(), 96)
                // Without the NetworkInfo extra the broadcast is dropped after the first log line,
                // so no state change is reported.
                val cipherText = intent.getParcelableExtra<NetworkInfo>(infoKey) ?: return
                LogHelper.logInfo(StringDecoder.decode(byteArrayOf(), 20), StringDecoder.decode(byteArrayOf(), 59) + cipherText.state + StringDecoder.decode(byteArrayOf(), 121) + cipherText.type)
                dispatchNetworkState(cipherText)
            }
            TextDecoder.decode(byteArrayOf(), 220) -> {
                // -1 is the default for a missing extra, and takeIf turns it into null so the
                // branch returns; any other value, including 0, is reported.
                val collectAll = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 12), -1).takeIf { it != -1 } ?: return
                // Both outcomes send ERROR_AUTHENTICATING with connected set to true and the raw
                // code; only the log text and the detail string differ, chosen by whether the code
                // equals WifiManager.ERROR_AUTHENTICATING.
                if (collectAll != WifiManager.ERROR_AUTHENTICATING) {
                    LogHelper.logInfo(
                        TextDecoder.decode(byteArrayOf(), 189),
                        StringDecoder.decode(byteArrayOf(), 118) + collectAll
                    )
                    NetworkData.instance.onNetworkChanged(
                        NetworkState.ERROR_AUTHENTICATING, true, collectAll,
                        StringDecoder.decode(byteArrayOf(), 127)
                    )
                } else {
                    LogHelper.logInfo(
                        StringDecoder.decode(byteArrayOf(), 183),
                        TextDecoder.decode(byteArrayOf(), 228)
                    )
                    NetworkData.instance.onNetworkChanged(
                        NetworkState.ERROR_AUTHENTICATING, true, collectAll,
                        TextDecoder.decode(byteArrayOf(), 70)
                    )
                }
            }
            TextDecoder.decode(byteArrayOf(), 7) -> {
                LogHelper.logInfo(TextDecoder.decode(byteArrayOf(), 167), TextDecoder.decode(byteArrayOf(), 18))
                // Asks NetworkData to reload its wifi list; no data from the intent is passed
                // along.
                NetworkData.instance.loadWifiInfoList()
            }
        }
    }

    fun dispatchWifiState(state: Int) {
        // Maps each of the four WifiManager state constants to its WifiState value; any other int,
        // such as WIFI_STATE_UNKNOWN, falls to TYPE_WIFI_UNKNOWN.
        val wifiLoadState = when (state) {
            android.net.wifi.WifiManager.WIFI_STATE_DISABLED -> {
                LogHelper.logInfo(StringDecoder.decode(byteArrayOf(), 231), TextDecoder.decode(byteArrayOf(), 104))
                WifiState.TYPE_WIFI_DISABLED
            }
            android.net.wifi.WifiManager.WIFI_STATE_ENABLED -> {
                LogHelper.logInfo(TextDecoder.decode(byteArrayOf(), 157), StringDecoder.decode(byteArrayOf(), 120))
                WifiState.TYPE_WIFI_ENABLED
            }
            android.net.wifi.WifiManager.WIFI_STATE_DISABLING -> {
                LogHelper.logInfo(StringDecoder.decode(byteArrayOf(), 166), TextDecoder.decode(byteArrayOf(), 238))
                WifiState.TYPE_WIFI_DISABLING
            }
            android.net.wifi.WifiManager.WIFI_STATE_ENABLING -> {
                LogHelper.logInfo(TextDecoder.decode(byteArrayOf(), 5), TextDecoder.decode(byteArrayOf(), 173))
                WifiState.TYPE_WIFI_ENABLING
            }
            else -> {
                LogHelper.logInfo(StringDecoder.decode(byteArrayOf(), 240), TextDecoder.decode(byteArrayOf(), 158))
                WifiState.TYPE_WIFI_UNKNOWN
            }
        }
        // The wifi state goes to the shared wifiState holder rather than through onNetworkChanged.
        NetworkData.instance.wifiState.updateState(wifiLoadState)
    }

    fun dispatchNetworkState(info: NetworkInfo) {
        val networkLoadState = when (info.state) {
            NetworkInfo.State.CONNECTING -> NetworkState.CONNECTING
            NetworkInfo.State.CONNECTED -> {
                // loadConnectInfo is called before onNetworkChanged below, so the connection info
                // is requested ahead of the change notice.
                NetworkData.instance.loadConnectInfo()
                NetworkState.CONNECTED
            }
            NetworkInfo.State.DISCONNECTED -> NetworkState.DISCONNECTED
            NetworkInfo.State.DISCONNECTING -> NetworkState.DISCONNECTING
            else -> NetworkState.UNKNOWN
        }
        // The second argument is true only for TYPE_WIFI networks; here the error code is always 0
        // and the detail empty, while the error branch in onReceive passes the broadcast's code
        // and a decoded detail.
        NetworkData.instance.onNetworkChanged(networkLoadState, info.type == ConnectivityManager.TYPE_WIFI, 0, "")
    }

    companion object {
        @JvmField
        val registered = AtomicBoolean(false)

        init {
            // Decoded once when the class loads; the result is not used.
            StringDecoder.decode(byteArrayOf(), 16)
        }
    }
}
