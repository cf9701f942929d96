/*
 * Reports whether the device has a usable network by reading the active network from the
 * ConnectivityManager that getConnectivityManager gets from the application context. Any exception
 * gives false.
 */
package app.ui.common2

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.base.common.context.AppContext

object NetworkUtil {

    fun getConnectivityManager(): ConnectivityManager {
        val ctx = AppContext.application
        // The lookup by the name from o0oOo0O0 is tried first, and the class-based lookup is used
        // only when it returns null. The cast throws if neither lookup gives a
        // ConnectivityManager.
        return (ctx.getSystemService(oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 61)) ?: ctx.getSystemService(ConnectivityManager::class.java)) as ConnectivityManager
    }

    fun isNetworkConnected(): Boolean {
        return try {
            val manager = getConnectivityManager()
            // On API 29 and up, only cellular, Wi-Fi or Ethernet transports count. An active
            // network with none of these gives false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val netValid = manager.getNetworkCapabilities(manager.activeNetwork)
                netValid != null && (netValid.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || netValid.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || netValid.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        )
            } else {
                // Older releases use NetworkInfo, where a missing active network also gives false.
                val netValid = manager.activeNetworkInfo
                netValid != null && netValid.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
