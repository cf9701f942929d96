/*
 * Keeps network state in observable holders and refreshes it through a NetworkSource, using a
 * main-thread coroutine scope. A single lazily created instance is shared. Creating it starts
 * loading both the connection info and the Wi-Fi list. onNetworkChanged reloads the connection
 * info on connect or disconnect, then publishes the event. Loads finish asynchronously, so the
 * holders can still be empty or stale right after any call.
 */
package app.network.data

import app.common.value.ValueHolder
import app.security.NetworkSource
import app.security.impl.NetworkSourceImpl
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope

class NetworkData private constructor() {

    private val service: NetworkSource by lazy { NetworkSourceImpl() }
    private val scope: CoroutineScope by lazy { MainScope() }

    val connectInfo = ValueHolder<ConnectInfo>()
    val wifiState = ValueHolder<WifiState>()
    val wifiInfoList = ValueHolder<List<WifiInfo2>>()
    val networkEvents = ValueHolder<NetworkStatus>()

    companion object {
        val instance by lazy { NetworkData() }
        @JvmName("obtain") fun getInstance() = instance

        init {
            // 返回值未使用
            oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 25)
        }
    }

    init {
        loadConnectInfo()
        loadWifiInfoList()
    }

    fun onNetworkChanged(state: NetworkState, isWifi: Boolean, errorCode: Int, reason: String) {
        when (state) {
            NetworkState.CONNECTED -> {
                loadConnectInfo()
            }
            NetworkState.DISCONNECTED -> {
                loadConnectInfo()
            }
            else -> {}
        }
        // The event is published at once, before the reload launched above completes, so an
        // observer reacting to it may still read the previous connectInfo.
        networkEvents.setValue(NetworkStatus(state, isWifi, errorCode, reason))
    }

    fun loadConnectInfo() {
        scope.launch {
            service.fetchConnectInfo().also { connectInfo.setValue(it) }
        }
    }

    fun loadWifiInfoList() {
        scope.launch {
            service.fetchWifiInfoList()?.let { wifiInfoList.setValue(it) }
        }
    }

    fun getConnectedWifi(): WifiInfo2? {
        // Returns null if no list has loaded yet or if no entry is marked connected. When several
        // entries are marked connected, the first in list order is returned.
        return wifiInfoList.getValue()?.firstOrNull { it.connected }
    }
}
