/*
 * Builds a fixed wifi state through Robolectric shadows: fine location granted, a connection to
 * Home, four scan results, and an active network with wifi transport. WifiCaseData runs it first
 * and then changes parts of it.
 */
package start

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

/** Run data for -Dstart.setup: four networks in range, connected to "Home"; location granted (its name is hidden). */
class WifiRunData : Runnable {
    override fun run() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("", android.Manifest.permission.ACCESS_FINE_LOCATION)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Home")
        shadowOf(info).setBSSID("aa:bb:cc:00:00:01")
        shadowOf(info).setRssi(-45)
        shadowOf(info).setInetAddress(java.net.InetAddress.getByName("192.168.1.10"))
        // The connection's BSSID and RSSI equal those of the Home scan entry, so code that matches
        // scans against the connection finds Home as the connected one.
        shadowOf(wifi).setConnectionInfo(info)
        shadowOf(wifi).setScanResults(listOf(
            scan("Home", "aa:bb:cc:00:00:01", -45, "[WPA2-PSK-CCMP][ESS]"),
            scan("Office", "aa:bb:cc:00:00:02", -70, "[WPA2-PSK-CCMP][ESS]"),
            scan("Cafe", "aa:bb:cc:00:00:03", -82, "[ESS]"),
            scan("", "aa:bb:cc:00:00:04", -60, "[ESS]")
        ))
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Attaches the wifi transport to whatever network the shadow reports as active, so
        // capability checks on the active network see wifi.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
    }

    /**
     * Sets the public fields of a bare ScanResult; any field not set here keeps its default.
     */
    private fun scan(ssid: String, bssid: String, level: Int, caps: String) = ScanResult().apply {
        SSID = ssid
        BSSID = bssid
        this.level = level
        capabilities = caps
    }
}
