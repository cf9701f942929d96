/*
 * Returns the Wi-Fi manager's latest scan results. If fetching them throws, it prints the
 * exception and returns null.
 */
package app.security.impl

import android.net.wifi.ScanResult
import app.ui.common2.WifiUtil

fun getScanResult(): MutableList<ScanResult>? {
    var wifiScanResult: MutableList<ScanResult>? = null
    try {
        wifiScanResult = WifiUtil.getWifiManager().scanResults
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return wifiScanResult
}
