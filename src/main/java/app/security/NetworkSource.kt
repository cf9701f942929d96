/*
 * Suspending reads of the current connection and of the scanned Wi-Fi list.
 */
package app.security

import app.network.data.WifiInfo2
import com.vellafen.sceneslib.manager.network.ConnectInfo

interface NetworkSource {
    suspend fun fetchConnectInfo(): ConnectInfo

    suspend fun fetchWifiInfoList(): List<WifiInfo2>?
}
