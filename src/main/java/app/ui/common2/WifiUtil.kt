/*
 * Wraps the WifiManager that getWifiManager gets from the application context, to switch Wi-Fi,
 * read its state, start an activity for the intent action from o0oOo0O0, and find or forget a
 * saved network by SSID. The switch and state reads print any exception and return false.
 * removeNetwork uses findConfiguredNetwork, then removes and saves the configuration. It reports a
 * refused removal or an unknown SSID through Notifier.showToast, which only logs.
 */
package app.ui.common2

import android.annotation.SuppressLint
import android.content.Intent
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import app.base.common.context.AppContext

object WifiUtil {

    fun getWifiManager(): WifiManager {
        val ctx = AppContext.application
        // Same lookup order as the connectivity manager: the name from o0oOo0O0 first, then the
        // class.
        return (ctx.getSystemService(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 116)) ?: ctx.getSystemService(WifiManager::class.java)) as WifiManager
    }

    fun openWifiSettings() {
        val intent = Intent(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 3))
        // Starting an activity from the application context instead of an Activity requires
        // NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppContext.application.startActivity(intent)
    }

    fun setWifiEnabled2(enable: Boolean): Boolean {
        return try {
            getWifiManager().setWifiEnabled(enable)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isWifiEnabled2(): Boolean {
        return try {
            getWifiManager().isWifiEnabled
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @SuppressLint("MissingPermission")
    fun findConfiguredNetwork(ssid: String): WifiConfiguration? {
        // Configured networks keep their SSID wrapped in double quotes
        val searchSsid = "\"$ssid\""
        // A null list makes the search return null. When SSIDs repeat, the first match in list
        // order wins.
        val configureNetworks = getWifiManager().configuredNetworks
        configureNetworks?.forEach {
            if (it.SSID == searchSsid) {
                return it
            }
        }
        return null
    }

    fun removeNetwork(ssid: String): Boolean {
        val net = findConfiguredNetwork(ssid)
        if (net != null) {
            val mgr = getWifiManager()
            // The configuration is saved only after a successful removal. Both failure branches
            // fall through to return false.
            if (mgr.removeNetwork(net.networkId)) {
                mgr.saveConfiguration()
                return true
            } else {
                Notifier.showToast(
                    oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 174),
                    oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 81)
                )
            }
        } else {
            Notifier.showToast(
                ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 63),
                oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 53) + ssid
            )
        }
        return false
    }
}
