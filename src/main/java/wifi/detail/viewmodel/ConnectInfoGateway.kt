package wifi.detail.viewmodel

import android.text.format.Formatter
import app.ui.common2.WifiUtil
import com.vellafen.sceneslib.manager.network.ConnectInfo

/** The gateway the DHCP server gave the Wi-Fi connection. */
val ConnectInfo.gateway: String
    get() = try {
        @Suppress("DEPRECATION")
        Formatter.formatIpAddress(WifiUtil.getWifiManager().dhcpInfo.gateway)
    } catch (e: Exception) {
        ""
    }
