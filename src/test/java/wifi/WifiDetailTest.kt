/*
 * Exercises the Wi-Fi detail page and its view model under Robolectric, against the shadowed
 * WifiManager and ConnectivityManager of the test application. Before each test, setUp fetches the
 * application and initializes AppComponentHolder, and only then do model() and the fragments get
 * built. Some tests attach WifiDetailFragment to a plain AppCompatActivity and drive the main
 * looper by hand. The others call WifiDetailViewModel directly and poll detailsLiveData through
 * awaitRows. The expected row types are plain numbers: 1 to 6 for a connected network, 1 to 3
 * otherwise.
 */
package wifi

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.vellafen.module.wifi.ui.detail.WifiDetailFragment
import org.robolectric.Robolectric
import app.base.di.AppComponentHolder
import app.network.data.WifiInfo2
import app.network.dialog.WifiPasswordDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import wifi.detail.viewmodel.WifiDetailViewModel
import wifi.detail.viewmodel.WifiDetailViewModelFactory
import wifi.detail.viewmodel.removeConnect

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WifiDetailTest {

    private lateinit var app: Application
    /**
     * A getter rather than a stored value, so it reads from app after setUp has assigned it.
     */
    private val wifi get() = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Runs before each test, so every factory and fragment below starts from an initialized
        // component holder.
        AppComponentHolder.init(app)
    }

    /**
     * The factory's create is called directly, with no ViewModelProvider, so each call builds a
     * fresh model.
     */
    private fun model() = WifiDetailViewModelFactory().create(WifiDetailViewModel::class.java)

    /** Runs the main looper until the details arrive (the connection is read on an IO thread). */
    private fun awaitRows(model: WifiDetailViewModel) = run {
        // At most 100 rounds with 20 ms sleeps, about 2 seconds of real time; if nothing arrives,
        // the !! below throws a NullPointerException.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // return@run leaves the run block with the first non-null value and ends the polling
            // early.
            model.detailsLiveData.value?.let { return@run it }
            Thread.sleep(20)
        }
        model.detailsLiveData.value!!
    }

    @Test
    fun theDetailPageOpensOnTheNetworkItIsGiven() {
        // setup() takes the activity through create, start and resume, so commitNow can attach the
        // fragment at once.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = WifiDetailFragment().apply {
            arguments = Bundle().apply { putParcelable("", WifiInfo2("Cafe", "aa:bb:cc:00:00:03", -85, false, false, "[ESS]")) }
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertNotNull(page.view?.findViewById(com.vellafen.vest.blue47wifi.R.id.detail_btn))
        // once its bindings have run the page asks for no more frames: the main looper empties
        val looper = shadowOf(Looper.getMainLooper())
        // Runs at most 200 tasks one at a time; a page that kept posting work would leave the
        // looper busy and fail the assertion below.
        repeat(200) { if (!looper.isIdle) looper.runOneTask() }
        assertTrue(looper.isIdle)
    }

    @Test
    fun connectingToANetworkNotInUseAsksForItsPassword() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = WifiDetailFragment().apply {
            arguments = Bundle().apply { putParcelable("", WifiInfo2("Office", "aa:bb:cc:00:00:02", -70, false, false, "[WPA2-PSK-CCMP][ESS]")) }
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        // The Office network carries a WPA2-PSK capability string, and clicking detail_btn on it
        // is expected to bring up WifiPasswordDialog.
        page.requireView().findViewById<android.view.View>(com.vellafen.vest.blue47wifi.R.id.detail_btn)!!.performClick()
        // the dialog stays up once it has had its time to bring up the keyboard
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // single() fails if no password dialog, or more than one, was added.
        assertTrue(host.supportFragmentManager.fragments.filterIsInstance<WifiPasswordDialog>().single().dialog!!.isShowing)
    }

    @Test
    fun theConnectedNetworkShowsItsAddressesBelowNameSignalAndSecurity() {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Home")
        shadowOf(info).setInetAddress(java.net.InetAddress.getByName("192.168.1.10"))
        shadowOf(wifi).setConnectionInfo(info)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
        val model = model()

        model.loadDetails(WifiInfo2("Home", "aa:bb:cc:00:00:01", -50, true, false, "[WPA2-PSK-CCMP][ESS]"))
        val rows = awaitRows(model)
        // The connected network gets six rows of types 1 to 6, against three in the next test.
        assertEquals(listOf(1, 2, 3, 4, 5, 6), rows.map { it.type })
        assertEquals("Home", rows[0].value)
        assertEquals("192168110", rows[3].value)
    }

    @Test
    fun aNetworkNotInUseShowsOnlyNameSignalAndSecurity() {
        val model = model()

        model.loadDetails(WifiInfo2("Cafe", "aa:bb:cc:00:00:03", -85, false, false, "[ESS]"))
        assertEquals(listOf(1, 2, 3), awaitRows(model).map { it.type })
    }

    @Test
    fun forgettingASavedNetworkClosesThePageOnlyWhenItWasRemoved() = runBlocking {
        val model = model()
        val cafe = WifiInfo2("Cafe", "aa:bb:cc:00:00:03", -85, false, false, "[ESS]")

        // Cafe is not yet among the configured networks, so loadingLiveData stays unset and reads
        // null.
        model.removeConnect(cafe)
        assertNull(model.loadingLiveData.value)

        // Configured SSIDs are stored in quotes, as WifiConfiguration expects, so the unquoted
        // Cafe must still match it.
        wifi.addNetwork(WifiConfiguration().apply { SSID = "\"Cafe\"" })
        model.removeConnect(cafe)
        // Once a configured network matches, loading is set true and the configuration list ends
        // up empty.
        assertTrue(model.loadingLiveData.value!!)
        assertTrue(wifi.configuredNetworks.isEmpty())
    }
}
