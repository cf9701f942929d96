package com.vellafen.sceneslib.manager.network

/** Wi-Fi switch states and the rows the Wi-Fi list shows in place of networks; the list branches on the ordinal. */
enum class WifiState {
    TYPE_WIFI_ENABLING,
    TYPE_WIFI_ENABLED,
    TYPE_WIFI_DISABLING,
    TYPE_WIFI_DISABLED,
    TYPE_WIFI_UNKNOWN,
    TYPE_LOCATION_DISABLE,
    TYPE_LOCATION_PERMISSION,
    TYPE_SCAN_EMPTY
}
