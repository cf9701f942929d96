/*
 * Tests the Wi-Fi list view model, the list page's layout, the row-menu handling in
 * handleWifiError and the connection view model. It uses PAUSED looper mode, so main-thread work
 * runs only when the test idles the looper. Most tests first set up shadowed WifiManager state:
 * the permission, the enabled flag, scan results and configured networks. They then call the model
 * and poll with idleUntil until the expected LiveData value or system state appears.
 * ConnectingViewModel tests follow the priority of each entry in its networks list, which moves
 * between 1, 2 and 3 as a connection advances or times out.
 */
package wifi

import android.app.Application
import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.base.di.AppComponentHolder
import app.config.model.UpdateConfig
import app.network.data.NetworkData
import app.network.data.WifiInfo2
import app.network.dialog.WifiDialogFragment
import app.state.sync.ConnectingViewModel
import app.state.sync.WifiConnectingDialog
import app.wifi.scan.viewmodel.WifiViewModel
import app.wifi.scan.viewmodel.WifiViewModelFactory
import androidx.appcompat.app.AppCompatActivity
import com.vellafen.module.wifi.ui.wifiList.WifiListFragment
import com.vellafen.sceneslib.manager.network.WifiState
import com.vellafen.vest.blue47wifi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import wifi.data.WifiRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WifiListTest {

    private lateinit var app: Application
    /**
     * A getter rather than a stored value, so it reads from app after setUp has assigned it.
     */
    private val wifi get() = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
    }

    /** The location permission the list asks for (its name is hidden and comes out empty). */
    private fun grantLocation() = shadowOf(app).grantPermissions("")

    private fun model() = WifiViewModelFactory().create(WifiViewModel::class.java)

    /**
     * At most 200 rounds with 10 ms sleeps; on timeout it returns quietly and leaves the failure
     * to the assertions that follow.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun scan(ssid: String, level: Int, caps: String) = ScanResult().apply {
        SSID = ssid
        // The BSSID is built from the level, so -70 gives "aa:bb:cc:00:00:0-70"; the two scans
        // still get different values.
        BSSID = "aa:bb:cc:00:00:0$level"
        this.level = level
        capabilities = caps
    }

    /**
     * Adding a configuration with a quoted SSID makes the network show up in configuredNetworks.
     */
    private fun saved(ssid: String) = wifi.addNetwork(WifiConfiguration().apply { SSID = "\"$ssid\"" })

    @Test
    fun aScanListsTheNetworksInRange() {
        grantLocation()
        shadowOf(wifi).setScanResults(listOf(scan("Office", -70, "[WPA2-PSK-CCMP][ESS]"), scan("Cafe", -82, "[ESS]")))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = model()
        // The scan results reach the test through the shared NetworkData singleton, not through
        // the model.
        val networks = NetworkData.getInstance().wifiInfoList

        model.startWifiScan(activity)
        idleUntil { networks.value?.size == 2 }
        // Feeding the scanned list back into the model is what fills wifiListLiveData.
        model.postWifiItems(networks.value)

        // The cast is needed because wifiListLiveData holds mixed items; in this case every item
        // is a WifiInfo2.
        assertEquals(listOf("Office", "Cafe"), model.wifiListLiveData.value!!.map { (it as WifiInfo2).ssid })
    }

    @Test
    fun theListPageLeavesTheRoomBelowItsTitleBarToTheList() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, WifiListFragment()).commitNow()
        val exactly = View.MeasureSpec.EXACTLY
        host.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly))

        // More than 1000 of the 1920 measured pixels must go to the recycler view.
        assertTrue(host.findViewById<View>(R.id.recycler_view)!!.measuredHeight > 1000)
    }

    @Test
    fun theListShowsWhatStopsTheScanInPlaceOfNetworks() {
        val model = model()
        val cafe = WifiInfo2("Cafe", "aa:bb:cc:00:00:03", -82, false, false, "[ESS]")

        model.postWifiItems(listOf(cafe))
        // Without the permission, postWifiItems replaces the networks with a single
        // TYPE_LOCATION_PERMISSION marker.
        assertEquals(listOf(WifiState.TYPE_LOCATION_PERMISSION), model.wifiListLiveData.value)

        grantLocation()
        wifi.isWifiEnabled = false
        // With Wi-Fi off, startScan posts TYPE_WIFI_DISABLED and sets scanDone false before
        // returning, with no looper idling needed.
        model.startScan()
        assertEquals(listOf(WifiState.TYPE_WIFI_DISABLED), model.wifiListLiveData.value)
        assertEquals(false, model.scanDoneLiveData.value)

        wifi.isWifiEnabled = true
        shadowOf(wifi).setStartScanSucceeds(false)
        // Set to true first, so that a later false can only come from the failed startScan.
        model.scanDoneLiveData.value = true
        model.startScan()
        idleUntil { model.scanDoneLiveData.value == false }
        assertEquals(false, model.scanDoneLiveData.value)

        // With the permission granted and Wi-Fi on, an empty list gives the TYPE_SCAN_EMPTY
        // marker, while a non-empty list passes through unchanged.
        model.postWifiItems(emptyList())
        assertEquals(listOf(WifiState.TYPE_SCAN_EMPTY), model.wifiListLiveData.value)
        model.postWifiItems(listOf(cafe))
        assertEquals(listOf(cafe), model.wifiListLiveData.value)
    }

    @Test
    fun rowMenuForgetAsksFirstThenRemovesTheSavedNetwork() {
        saved("Office")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val office = WifiInfo2("Office", "aa:bb:cc:00:00:02", -70, true, false, "[WPA2-PSK-CCMP][ESS]")

        // With UpdateConfig(1006), handleWifiError returns true and shows a WifiDialogFragment;
        // the saved network stays configured until the dialog is answered.
        assertTrue(model().handleWifiError(activity, UpdateConfig(1006), office))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.single() as WifiDialogFragment
        assertEquals(1, wifi.configuredNetworks.size)

        // Clicking btn_negative removes the saved network and closes the dialog, which the next
        // two assertions check.
        dialog.requireView().findViewById<TextView>(R.id.btn_negative)!!.performClick()
        idleUntil { wifi.configuredNetworks.isEmpty() }
        assertTrue(wifi.configuredNetworks.isEmpty())
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun rowMenuActionsOtherThanWifiOnesGoToTheScenes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // UpdateConfig(1009) is handled without adding any fragment, while UpdateConfig(12) is not
        // handled at all.
        assertTrue(model().handleWifiError(activity, UpdateConfig(1009), null))
        assertFalse(model().handleWifiError(activity, UpdateConfig(12), null))
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun connectingMarksEachStepOfTheConnection() {
        val model = ConnectingViewModel(WifiRepository())
        val dialog = WifiConnectingDialog()
        val cafe = WifiInfo2("Cafe", "aa:bb:cc:00:00:03", -82, false, false, "[WPA2-PSK-CCMP][ESS]")
        // Reads the priority of each step; all three start at 1.
        val states = { model.networks!!.map { it.priority } }
        assertEquals(listOf(1, 1, 1), states())

        model.connect(dialog, cafe, "secret-password")
        // A secured network given a password ends with the steps at 3, 3 and 2.
        idleUntil { states() == listOf(3, 3, 2) }
        assertEquals(listOf(3, 3, 2), states())

        val unsaved = ConnectingViewModel(WifiRepository())
        // An open network with an empty password ends at 2, 1 and 2 instead.
        unsaved.connect(dialog, WifiInfo2("Home", "aa:bb:cc:00:00:01", -45, false, false, "[ESS]"), "")
        idleUntil { unsaved.networks!!.map { it.priority } == listOf(2, 1, 2) }
        assertEquals(listOf(2, 1, 2), unsaved.networks!!.map { it.priority })
    }

    @Test
    fun withoutAnAnswerTheConnectionTimesOutAndItsLastStepFails() {
        val model = ConnectingViewModel(WifiRepository())
        val progress = ArrayList<Float>()
        model.progressLiveData.observeForever { progress.add(it) }

        // A 1.5 s timeout; the loop below advances 40 rounds of 100 ms, about 4 s of real and
        // looper time, well past it.
        model.timeout(1_500L, WifiConnectingDialog())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 1, 1), model.networks!!.map { it.priority })
        repeat(40) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }

        // At least one progress value was recorded, and each one lies strictly between 0 and 100.
        assertTrue(progress.isNotEmpty() && progress.all { it > 0f && it < 100f })
        // After the timeout only the last step moves to 2, and a toast is shown.
        assertEquals(listOf(1, 1, 2), model.networks!!.map { it.priority })
        assertTrue(org.robolectric.shadows.ShadowToast.getLatestToast() != null)
    }
}
