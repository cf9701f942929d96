package wifi

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.di.AppComponentHolder
import app.cache.qqclean.EnvelopeTestScene
import app.cache.qqclean.PhoneSpeedScenes
import app.cache.qqclean.SceneLandingCard
import app.landing.header.LandingHeaderEnvelopeFragment
import app.networkcheck.header.NetworkCheckHeaderFragment
import app.networkcheck.header.NetworkCheckViewModel
import app.networkcheck.header.NetworkCheckViewModelFactory
import app.security.impl.WifiDataImpl
import app.scenes.ScenesActivity
import com.tencent.mmkv.MMKV
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import com.vellafen.vest.blue47wifi.R
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowWifiInfo
import scenes.landing.ScenesLandingBase
import java.net.InetAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkScenesTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppComponentHolder.init(app)
        MMKV.initialize(app)
        // the home registers every scene; the landing page picks its style from the phone speed-up one
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 25, 25)
        ScenesManager.instance.addScene(PhoneSpeedScenes())
    }

    /** Opens the card's scene the way the home grid does. */
    private fun openScene(card: ScenesLandingBase, id: Int): FragmentActivity {
        ScenesManager.instance.addScene(card)
        assertTrue(ScenesManager.instance.openScene(app, id))
        return Robolectric.buildActivity(ScenesActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** Lets the scene's work (main looper and background threads) go on for [seconds]. */
    private fun run(seconds: Int) = repeat(seconds * 5) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    private inline fun <reified T : Fragment> FragmentActivity.page(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun envelopeTestMeasuresEveryHostAndHandsTheResultsToTheLanding() {
        val card = EnvelopeTestScene()
        val activity = openScene(card, 19)
        run(2)

        // the host names are hidden text, so no host answers and each one ends as failed
        val hosts = card.sceneItems!!
        assertEquals(5, hosts.size)
        assertTrue(hosts.all { it.version == 3 && it.priority == -1 })
        val list = activity.page<LandingHeaderEnvelopeFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(5, list.adapter!!.itemCount)
    }

    @Test
    fun theEnvelopePageMadeAgainAfterItsRunEndedShowsItsProgress() {
        val activity = openScene(EnvelopeTestScene(), 19)
        val page = EnvelopeTestFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        run(1)
        assertEquals(100, page.testViewModel.progress.value)
        // the page's view goes and comes back; its model hands the new view the finished run, then the page runs again
        activity.supportFragmentManager.beginTransaction().detach(page).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(page).commitNow()
        assertTrue(page.requireView().findViewById<TextView>(R.id.tv_progress)!!.text.endsWith("0%"))
    }

    @Test
    fun networkCheckLooksForDevicesAndTheLandingCountsThem() {
        val activity = openScene(SceneLandingCard(), 14)
        // on Wi-Fi the page waits up to 8 s for its ad before it ends
        run(10)

        // Robolectric's Wi-Fi has no address, so there is no network to look through
        val header = activity.page<NetworkCheckHeaderFragment>()
        assertEquals("0", header.requireView().findViewById<TextView>(R.id.count_text)!!.text.toString())
    }

    @Test
    fun networkCheckProbesNothingWhenThePhonesAddressComesWithoutDots() {
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setInetAddress(InetAddress.getByName("21.31.100.100")) })
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        // the parts are joined by hidden (empty) separators; read as one number this is 127.6.1.196, so no probe leaves the machine
        val ip = runBlocking { WifiDataImpl.getInstance().getConnectInfo() }.ip
        assertEquals("2131100100", ip)
        val scanner = NetworkCheckViewModelFactory().create(NetworkCheckViewModel::class.java).repository.deviceScanner.value
        val found = mutableListOf<Any>()
        assertFalse(runBlocking { scanner.scan(ip) { found += it } })
        assertTrue(found.isEmpty())
    }
}
