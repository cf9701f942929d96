/*
 * Reports the device's current connection and joins or forgets Wi-Fi networks through one shared
 * lazy instance, with each suspend call doing its work on the IO dispatcher. getConnectInfo first
 * picks a private NetType (none, Wi-Fi, a mobile generation or other) and then maps it to a
 * ConnectInfo, filling SSID, IP, link speed, MAC and signal level only on the Wi-Fi path. connect
 * always calls disconnect first, then either re-enables a saved configuration when the password is
 * empty or replaces any saved entry for that SSID with a newly built one. removeConnect
 * disconnects before removing the saved entry by SSID.
 */
package app.security.impl

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.context.AppContexts
import app.net.check.Logger
import app.net.check.MacAddress
import app.network.data.WifiInfo2
import app.strings.StringBuilderDecoder
import app.strings.TextDecoder
import app.ui.common2.NetworkUtil
import app.ui.common2.Notifier
import app.ui.common2.WifiUtil
import com.vellafen.sceneslib.manager.network.ConnectInfo
import common.text.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 功能：WiFi 连接信息的查询与连接操作
 */
class WifiDataImpl {
    companion object {
        /**
         * The default lazy mode is synchronized, so concurrent first calls to getInstance still
         * create only one instance.
         */
        private val mInstance: WifiDataImpl by lazy { WifiDataImpl() }

        init {
            TextDecoder.decode(byteArrayOf(), 165)
        }

        fun getInstance(): WifiDataImpl {
            return mInstance
        }
    }

    /**
     * 以协程的方式获取网络连接状态
     */
    @SuppressLint("HardwareIds")
    suspend fun getConnectInfo(): ConnectInfo {
        Logger.log(TextDecoder.decode(byteArrayOf(), 237), StringDecoder.decode(byteArrayOf(), 6))

        // All system-service queries run on Dispatchers.IO, so callers can await the result from
        // the main thread.
        return withContext(Dispatchers.IO) {
            // Starts at NONE and is overwritten only when NetworkUtil reports a connection.
            var netType: NetType = NetType.NONE

            if (!NetworkUtil.isNetworkConnected()) {
                netType = NetType.NONE
            } else {
                // Any exception while asking ConnectivityManager counts as not Wi-Fi, so the code
                // falls through to the telephony lookup instead of failing.
                val isWifi: Boolean = try {
                    val manager = NetworkUtil.getConnectivityManager()
                    // From Android Q onward the active network's capabilities are checked; older
                    // versions read the legacy NetworkInfo, which must be non-null, connected and
                    // of Wi-Fi type.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                        capabilities?.hasTransport(ConnectivityManager.TYPE_WIFI) == true
                    } else {
                        val activeNetwork = manager.activeNetworkInfo
                        activeNetwork != null && activeNetwork.isConnected && activeNetwork.type == ConnectivityManager.TYPE_WIFI
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }

                if (isWifi) {
                    netType = NetType.WIFI
                } else {
                    // The telephony service is fetched by the name the decoder returns, falling
                    // back to the class-based lookup when that gives null.
                    val telephonyManager = AppContexts.getApplicationContext2()
                        .let { it.getSystemService(StringDecoder.decode(byteArrayOf(), 45)) ?: it.getSystemService(TelephonyManager::class.java) } as TelephonyManager

                    // Maps the radio type to a generation; for example NETWORK_TYPE_HSPAP becomes
                    // MOBILE_3G, while any type not listed, such as NETWORK_TYPE_UNKNOWN, becomes
                    // OTHER.
                    when (telephonyManager.networkType) {
                        // 5G
                        TelephonyManager.NETWORK_TYPE_NR -> netType = NetType.MOBILE_5G
                        // 4G
                        TelephonyManager.NETWORK_TYPE_LTE -> netType = NetType.MOBILE_4G
                        // 3G
                        TelephonyManager.NETWORK_TYPE_UMTS -> netType = NetType.MOBILE_3G
                        TelephonyManager.NETWORK_TYPE_EHRPD -> netType = NetType.MOBILE_3G
                        TelephonyManager.NETWORK_TYPE_EVDO_0 -> netType = NetType.MOBILE_3G
                        TelephonyManager.NETWORK_TYPE_EVDO_A -> netType = NetType.MOBILE_3G
                        TelephonyManager.NETWORK_TYPE_HSDPA -> netType = NetType.MOBILE_3G
                        TelephonyManager.NETWORK_TYPE_HSPA -> netType = NetType.MOBILE_3G
                        TelephonyManager.NETWORK_TYPE_HSUPA -> netType = NetType.MOBILE_3G
                        TelephonyManager.NETWORK_TYPE_EVDO_B -> netType = NetType.MOBILE_3G
                        TelephonyManager.NETWORK_TYPE_HSPAP -> netType = NetType.MOBILE_3G
                        // 2G
                        TelephonyManager.NETWORK_TYPE_EDGE -> netType = NetType.MOBILE_2G
                        TelephonyManager.NETWORK_TYPE_GPRS -> netType = NetType.MOBILE_2G
                        TelephonyManager.NETWORK_TYPE_CDMA -> netType = NetType.MOBILE_2G
                        TelephonyManager.NETWORK_TYPE_IDEN -> netType = NetType.MOBILE_2G
                        TelephonyManager.NETWORK_TYPE_1xRTT -> netType = NetType.MOBILE_2G
                        // Other
                        else -> netType = NetType.OTHER
                    }
                }
            }

            // These defaults stay in the result for every non-Wi-Fi case and for Wi-Fi when no
            // WifiInfo could be read: empty IP, speed and MAC, and level 0.
            var ssidStr = ""
            var level = 0
            var ipStr = ""
            var linkSpeed = ""
            var macStr = ""

            // Each non-Wi-Fi branch only sets a label in place of the SSID and picks the matching
            // ConnectInfo type; OTHER maps to UNKNOWN.
            val connectType = when (netType) {
                NetType.NONE -> {
                    ssidStr = TextDecoder.decode(byteArrayOf(), 83)
                    ConnectInfo.NetworkType.NOT_CONNECTED
                }
                NetType.WIFI -> {
                    var info: WifiInfo? = null
                    try {
                        info = WifiUtil.getWifiManager().connectionInfo
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // If connectionInfo threw or returned null, the result is still typed WIFI but
                    // carries only the default fields.
                    if (info != null) {
                        var wifiSSID = info.ssid ?: ""
                        // strip the surrounding quotes of the SSID
                        if (wifiSSID.startsWith('"') && wifiSSID.endsWith('"')) {
                            // For example the reported value "Home" with its quotes becomes Home.
                            wifiSSID = wifiSSID.substring(1, wifiSSID.length - 1)
                        }
                        ssidStr = wifiSSID
                        // One specific SSID value, as given by the decoder, is swapped for a
                        // replacement string from a second decoder call.
                        if (ssidStr == StringDecoder.decode(byteArrayOf(), 105)) {
                            ssidStr = StringDecoder.decode(byteArrayOf(), 123)
                        }

                        // Buckets the RSSI into 5 levels, so level ranges from 0 (weakest) to 4
                        // (strongest).
                        level = WifiManager.calculateSignalLevel(info.rssi, 5)

                        // ipAddress holds the IPv4 bytes lowest first, so 0x0101A8C0 yields 192,
                        // 168, 1 and 1, joined in that order by the separator strings between
                        // them.
                        val ip = info.ipAddress
                        ipStr = (ip and 255).toString() + StringDecoder.decode(byteArrayOf(), 109) +
                                (ip shr 8 and 255) + TextDecoder.decode(byteArrayOf(), 230) +
                                (ip shr 16 and 255) + StringDecoder.decode(byteArrayOf(), 141) +
                                (ip shr 24 and 255)

                        // The builder holds the numeric link speed, and
                        // StringBuilderDecoder.complete turns it into the speed text stored in the
                        // result.
                        val speedBuilder = StringBuilder().append(info.linkSpeed)
                        linkSpeed = StringBuilderDecoder.complete(byteArrayOf(), 125, speedBuilder)
                        // The MAC address from MacAddress is preferred; WifiInfo's own value is
                        // used only when that one is null.
                        macStr = MacAddress.macAddress ?: info.macAddress
                    }
                    ConnectInfo.NetworkType.WIFI
                }
                NetType.MOBILE_2G -> {
                    ssidStr = TextDecoder.decode(byteArrayOf(), 238)
                    ConnectInfo.NetworkType.MOBILE_2G
                }
                NetType.MOBILE_3G -> {
                    ssidStr = TextDecoder.decode(byteArrayOf(), 65)
                    ConnectInfo.NetworkType.MOBILE_3G
                }
                NetType.MOBILE_4G -> {
                    ssidStr = TextDecoder.decode(byteArrayOf(), 244)
                    ConnectInfo.NetworkType.MOBILE_4G
                }
                NetType.MOBILE_5G -> {
                    ssidStr = TextDecoder.decode(byteArrayOf(), 77)
                    ConnectInfo.NetworkType.MOBILE_5G
                }
                NetType.OTHER -> {
                    ssidStr = StringDecoder.decode(byteArrayOf(), 58)
                    ConnectInfo.NetworkType.UNKNOWN
                }
            }

            return@withContext ConnectInfo(connectType, ssidStr, ipStr, linkSpeed, macStr, level)
        }
    }

    /**
     * 断开当前wifi连接
     */
    suspend fun disconnect(): Boolean {
        Logger.log(TextDecoder.decode(byteArrayOf(), 90), TextDecoder.decode(byteArrayOf(), 229))
        return withContext(Dispatchers.IO) {
            // The result is exactly what WifiManager.disconnect reports.
            val result = WifiUtil.getWifiManager().disconnect()
            return@withContext result
        }
    }

    /**
     * 删除已保存的连接信息
     */
    suspend fun removeConnect(wifiInfo: WifiInfo2): Boolean {
        Logger.log(StringDecoder.decode(byteArrayOf(), 133), StringDecoder.decode(byteArrayOf(), 140))

        return withContext(Dispatchers.IO) {
            val manager = WifiUtil.getWifiManager()
            // Disconnects before removing, so the saved entry is dropped while it is not the
            // active link; the result reflects only the removal.
            manager.disconnect()
            val result = WifiUtil.removeNetwork(wifiInfo.ssid)
            return@withContext result
        }
    }

    /**
     * 根据密码连接wifi
     */
    suspend fun connect(wifiInfo: WifiInfo2, wifiPsw: String): Boolean {
        Logger.log(TextDecoder.decode(byteArrayOf(), 70), StringDecoder.decode(byteArrayOf(), 149))

        // Runs before the IO block, so the current link is always dropped even when the join later
        // fails.
        disconnect()

        return withContext(Dispatchers.IO) {
            var result = false
            val wifiSSId: String = wifiInfo.ssid
            // An empty password selects the saved-network path, not a check that the network is
            // saved; the join then fails with a toast if no configuration matches the SSID.
            val isSaved = TextUtils.isEmpty(wifiPsw)
            if (isSaved) {
                val wifiConfig = WifiUtil.findConfiguredNetwork(wifiSSId)
                if (wifiConfig != null) {
                    val wifiId = wifiConfig.networkId
                    val wiFiManager = WifiUtil.getWifiManager()
                    // Passing true asks the system to connect to this network and disable the
                    // others, and reconnect then prompts it to associate.
                    result = wiFiManager.enableNetwork(wifiId, true)
                    wiFiManager.reconnect()
                } else {
                    Notifier.showToast(TextDecoder.decode(byteArrayOf(), 216), StringDecoder.decode(byteArrayOf(), 51) + wifiSSId)
                }
            } else {
                // The security type selects the configuration branch below; any value other than 1
                // to 4 leaves every allowed set cleared, so only the SSID is configured.
                val encrypt = wifiInfo.getSecurityType()
                val noticeTag = TextDecoder.decode(byteArrayOf(), 104)
                val noticeBuilder = StringBuilder()
                // The notice contains the SSID, a masked password and the security type.
                StringBuilderDecoder.appendPart(byteArrayOf(), 203, noticeBuilder, wifiSSId)
                // the password itself is never written out
                StringBuilderDecoder.appendPart(byteArrayOf(), 179, noticeBuilder, "******")
                Notifier.showNotice(noticeTag, noticeBuilder.append(StringDecoder.decode(byteArrayOf(), 159)).append(encrypt).toString())

                val wiFiManager = WifiUtil.getWifiManager()
                // Removes any saved entry for this SSID first, so only the configuration built
                // below is kept.
                WifiUtil.removeNetwork(wifiSSId)

                val wifiConfigNew = WifiConfiguration()
                // The allowed sets are cleared so each branch below begins from empty and only the
                // bits it sets are enabled.
                wifiConfigNew.allowedAuthAlgorithms.clear()
                wifiConfigNew.allowedGroupCiphers.clear()
                wifiConfigNew.allowedKeyManagement.clear()
                wifiConfigNew.allowedPairwiseCiphers.clear()
                wifiConfigNew.allowedProtocols.clear()

                val ssidBuilder = StringBuilder()
                // The SSID value stored in the configuration is built from the plain SSID through
                // the decoder's builder calls.
                StringBuilderDecoder.appendPart(byteArrayOf(), 251, ssidBuilder, wifiSSId)
                wifiConfigNew.SSID = StringBuilderDecoder.finish(byteArrayOf(), 114, ssidBuilder)
                when (encrypt) {
                    // An open network is configured with no key management and an empty key in
                    // slot 0.
                    1 -> {  // no password
                        wifiConfigNew.wepKeys[0] = ""
                        wifiConfigNew.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                        wifiConfigNew.wepTxKeyIndex = 0
                    }
                    // WEP stores the key in slot 0 as the transmit key and enables both WEP
                    // lengths plus CCMP and TKIP group ciphers, using shared-key authentication.
                    2 -> {  // WEP key
                        wifiConfigNew.hiddenSSID = true
                        val wepKeyBuilder = StringBuilder()
                        StringBuilderDecoder.appendSegment(byteArrayOf(-95), 131, wepKeyBuilder, wifiPsw)
                        wifiConfigNew.wepKeys[0] = StringBuilderDecoder.complete(byteArrayOf(6), 36, wepKeyBuilder)
                        wifiConfigNew.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                        wifiConfigNew.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                        wifiConfigNew.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                        wifiConfigNew.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                        wifiConfigNew.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                        wifiConfigNew.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                        wifiConfigNew.wepTxKeyIndex = 0
                    }
                    // WPA-PSK with TKIP only, built from the password passed through the decoder's
                    // builder calls.
                    3 -> {  // WPA-PSK with TKIP
                        val pskBuilder = StringBuilder()
                        StringBuilderDecoder.appendSegment(byteArrayOf(93), 127, pskBuilder, wifiPsw)
                        wifiConfigNew.preSharedKey = StringBuilderDecoder.complete(byteArrayOf(-57), 229, pskBuilder)
                        wifiConfigNew.hiddenSSID = true
                        wifiConfigNew.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                        wifiConfigNew.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                        wifiConfigNew.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                        wifiConfigNew.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                        wifiConfigNew.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
                        wifiConfigNew.status = WifiConfiguration.Status.ENABLED
                    }
                    // Same as the previous branch, but CCMP is also allowed as both group and
                    // pairwise cipher.
                    4 -> { // WPA-PSK with TKIP and CCMP
                        val pskBuilder = StringBuilder()
                        StringBuilderDecoder.appendPart(byteArrayOf(), 40, pskBuilder, wifiPsw)
                        wifiConfigNew.preSharedKey = StringBuilderDecoder.complete(byteArrayOf(44), 14, pskBuilder)
                        wifiConfigNew.hiddenSSID = true
                        wifiConfigNew.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                        wifiConfigNew.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                        wifiConfigNew.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                        wifiConfigNew.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                        wifiConfigNew.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                        wifiConfigNew.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                        wifiConfigNew.status = WifiConfiguration.Status.ENABLED
                    }
                }

                val addNetId = wiFiManager.addNetwork(wifiConfigNew)
                // addNetwork returns -1 when the system rejects the configuration; then a toast is
                // shown and the result stays false.
                if (addNetId == -1) {
                    Notifier.showToast(StringDecoder.decode(byteArrayOf(), 184), TextDecoder.decode(byteArrayOf(), 68))
                } else {
                    // Once the configuration is stored, the new network ID is enabled with the
                    // same connect-and-disable-others flag as the saved-network path.
                    wiFiManager.saveConfiguration()
                    val reusltNew = WifiUtil.getWifiManager()
                    result = reusltNew.enableNetwork(addNetId, true)
                    reusltNew.reconnect()
                }
            }
            return@withContext result
        }
    }

}

/**
 * Internal classification used only by getConnectInfo before mapping to ConnectInfo.NetworkType.
 */
private enum class NetType {
    NONE, WIFI,
    MOBILE_2G,
    MOBILE_3G,
    MOBILE_4G,
    MOBILE_5G,
    OTHER
}
