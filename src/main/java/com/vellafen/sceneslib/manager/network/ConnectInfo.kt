package com.vellafen.sceneslib.manager.network

/**
 * The current connection: its kind, the SSID (or the name of the mobile network), IP address,
 * link speed, MAC address and signal level (0-4).
 */
data class ConnectInfo(
    val networkType: NetworkType,
    val ssid: String,
    val ip: String,
    val linkSpeed: String,
    val mac: String,
    val level: Int
) {
    enum class NetworkType {
        NOT_CONNECTED,
        WIFI,
        MOBILE_2G,
        MOBILE_3G,
        MOBILE_4G,
        MOBILE_5G,
        UNKNOWN
    }
}
