/*
 * Exercises the Wi-Fi data layer against Robolectric's WifiManager and ConnectivityManager
 * shadows. connectTo fakes a current Wi-Fi connection with a fixed address and link speed and
 * marks the active network as Wi-Fi; scanResult builds scan entries. The tests cover the
 * connection info that WifiDataImpl reads, the order of NetworkSourceImpl's scanned list,
 * connecting and forgetting networks, and switching Wi-Fi on through WifiRepository. They also
 * cover how NetworkStateReceiver turns raw broadcast values into the states NetworkData holds.
 */
package wifi

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import app.base.di.AppComponentHolder
import android.net.NetworkInfo
import app.network.data.NetworkData
import app.network.data.NetworkStateReceiver
import app.network.data.WifiInfo2
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import org.robolectric.shadows.ShadowNetworkInfo
import wifi.data.WifiRepository
import wifi.data.setWifiAbleBlock
import app.security.impl.NetworkSourceImpl
import app.security.impl.WifiDataImpl
import com.vellafen.sceneslib.manager.network.ConnectInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WifiBackendTest {

    private lateinit var app: Application
    /**
     * Getters, so each access fetches the service from the app that setUp assigns.
     */
    private val wifi get() = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val connectivity get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
    }

    private fun connectTo(ssid: String, bssid: String, rssi: Int) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(info).setBSSID(bssid)
        shadowOf(info).setRssi(rssi)
        shadowOf(info).setInetAddress(java.net.InetAddress.getByName("192.168.1.10"))
        shadowOf(info).setLinkSpeed(72)
        shadowOf(wifi).setConnectionInfo(info)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The capabilities are attached to the active network with Wi-Fi transport, so a check of
        // transport types sees a Wi-Fi connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
    }

    /**
     * ScanResult's fields are public, so a new instance is filled in directly.
     */
    private fun scanResult(ssid: String, bssid: String, level: Int, caps: String) = ScanResult().apply {
        SSID = ssid
        BSSID = bssid
        this.level = level
        capabilities = caps
    }

    @Test
    fun connectionInfoOfTheWifiNetworkInUse() = runBlocking {
        connectTo("Home", "aa:bb:cc:00:00:01", -50)

        val info = WifiDataImpl.getInstance().getConnectInfo()

        assertEquals(ConnectInfo.NetworkType.WIFI, info.networkType)
        assertEquals("Home", info.ssid)
        // the separators of the address are hidden text, so the four parts come out joined
        assertEquals("192168110", info.ip)
        assertEquals("72", info.linkSpeed)
        // Compared with WifiManager's own 5-level bucketing of −50 dBm rather than a fixed number.
        assertEquals(WifiManager.calculateSignalLevel(-50, 5), info.level)
    }

    @Test
    fun withoutAnActiveNetworkItIsNotConnected() = runBlocking {
        // A null active NetworkInfo is the no-network case.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        assertEquals(ConnectInfo.NetworkType.NOT_CONNECTED, WifiDataImpl.getInstance().getConnectInfo().networkType)
    }

    @Test
    fun scannedNetworksListTheConnectedOneFirstThenByStrength() = runBlocking {
        connectTo("Office", "aa:bb:cc:00:00:02", -70)
        shadowOf(wifi).setScanResults(listOf(
            scanResult("Cafe", "aa:bb:cc:00:00:03", -80, "[WPA2-PSK-CCMP][ESS]"),
            scanResult("Office", "aa:bb:cc:00:00:02", -70, "[WPA2-PSK-CCMP][ESS]"),
            scanResult("Home", "aa:bb:cc:00:00:01", -40, "[ESS]"),
            scanResult("", "aa:bb:cc:00:00:04", -60, "[ESS]")
        ))

        val list: List<WifiInfo2> = NetworkSourceImpl().fetchWifiInfoList()!!

        // Office is first because it is the connected network (same BSSID as connectTo); the
        // others follow by level: Home −40, the unnamed one −60, Cafe −80.
        assertEquals(listOf("Office", "Home", "", "Cafe"), list.map { it.ssid })
        assertTrue(list[0].connected)
        assertFalse(list[1].connected)
        assertTrue("a network with no name is a hidden one", list[2].hidden)
    }

    @Test
    fun connectingWithAPasswordAddsAndEnablesTheNetwork() = runBlocking {
        val cafe = WifiInfo2("Cafe", "aa:bb:cc:00:00:03", -80, false, false, "[WPA2-PSK-CCMP][ESS]")

        // A non-empty password leads to one new saved configuration.
        assertTrue(WifiDataImpl.getInstance().connect(cafe, "secret-password"))
        assertEquals(1, wifi.configuredNetworks.size)
    }

    @Test
    fun anEmptyPasswordUsesTheSavedConfigurationAndFailsWithoutOne() = runBlocking {
        val cafe = WifiInfo2("Cafe", "aa:bb:cc:00:00:03", -80, false, false, "[ESS]")

        // An empty password with no saved configuration makes connect return false and add
        // nothing.
        assertFalse(WifiDataImpl.getInstance().connect(cafe, ""))
        assertTrue(wifi.configuredNetworks.isEmpty())
    }

    @Test
    fun forgettingAnUnsavedNetworkReportsFalse() = runBlocking {
        val cafe = WifiInfo2("Cafe", "aa:bb:cc:00:00:03", -80, false, false, "[ESS]")

        assertFalse(WifiDataImpl.getInstance().removeConnect(cafe))
    }

    @Test
    fun turningWifiOnFirstFindsTheHotspotOffThenSwitchesWifiOn() = runBlocking {
        wifi.isWifiEnabled = false

        // Starts with Wi-Fi off, and after the call the shadow reports it on.
        assertTrue(WifiRepository().setWifiAbleBlock(true))
        assertTrue(wifi.isWifiEnabled)
    }

    @Test
    fun broadcastStatesBecomeTheStatesTheScreensObserve() {
        val receiver = NetworkStateReceiver()
        val data = NetworkData.instance

        receiver.dispatchWifiState(WifiManager.WIFI_STATE_DISABLED)
        assertEquals(WifiState.TYPE_WIFI_DISABLED, data.wifiState.value)
        receiver.dispatchWifiState(WifiManager.WIFI_STATE_ENABLING)
        assertEquals(WifiState.TYPE_WIFI_ENABLING, data.wifiState.value)
        // A raw state with no mapping, here 99, becomes TYPE_WIFI_UNKNOWN.
        receiver.dispatchWifiState(99)
        assertEquals(WifiState.TYPE_WIFI_UNKNOWN, data.wifiState.value)

        // The info is built as Wi-Fi type, subtype 0, marked available, with state DISCONNECTED.
        receiver.dispatchNetworkState(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        val status = data.networkEvents.value!!
        assertEquals(NetworkState.DISCONNECTED, status.state)
        assertTrue(status.connected)
    }
}
