/*
 * Implements NetworkSource. Connection info comes from WifiDataImpl, and the scan results are
 * mapped to WifiInfo2 entries on the IO dispatcher.
 */
package app.security.impl

import app.network.data.WifiInfo2
import app.security.NetworkSource
import app.ui.common2.WifiUtil
import com.vellafen.sceneslib.manager.network.ConnectInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wifi.data.WifiInfoComparator

class NetworkSourceImpl : NetworkSource {

    override suspend fun fetchConnectInfo(): ConnectInfo = WifiDataImpl.getInstance().getConnectInfo()

    /** The last scan's networks, the connected one first, then by signal. */
    override suspend fun fetchWifiInfoList(): List<WifiInfo2>? = withContext(Dispatchers.IO) {
        // With no scan result the method returns null, not an empty list.
        val results = getScanResult() ?: return@withContext null
        // A failure while reading the connection counts as having no connected network.
        val connectedBssid = try {
            WifiUtil.getWifiManager().connectionInfo?.bssid
        } catch (e: Exception) {
            null
        }
        results.map {
            val ssid = it.SSID ?: ""
            // Null scan fields become empty strings. An entry counts as connected only when its
            // BSSID is present and equals the connected BSSID. The flag after that is true when
            // the SSID is empty.
            WifiInfo2(ssid, it.BSSID ?: "", it.level, it.BSSID != null && it.BSSID == connectedBssid, ssid.isEmpty(), it.capabilities ?: "")
        }.sortedWith(WifiInfoComparator)
    }
}
