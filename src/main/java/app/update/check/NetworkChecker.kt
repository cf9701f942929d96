/*
 * Reports whether the active network claims internet capability. Each step can end early with
 * false: no ConnectivityManager service, no active network, or no capabilities for it.
 */
package app.update.check

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.base.common.context.AppContext

/** Whether the device has a network. */
object NetworkChecker {
    fun isNetworkAvailable(): Boolean {
        val manager = AppContext.application.getSystemService(ConnectivityManager::class.java) ?: return false
        // activeNetwork is null with no connection, and getNetworkCapabilities then returns null,
        // caught by the elvis.
        val caps = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // This capability says the network is meant to reach the internet, not that access was
        // validated, so a network behind a sign-in page still counts.
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
