package com.mc.cpyr.lib_common.network

import app.ui.common2.NetworkUtil

/** Whether the device has a working connection right now. */
object NetworkState {

    val isConnected: Boolean
        get() = NetworkUtil.isNetworkConnected()

    val isAvailable: Boolean
        get() = isConnected
}
