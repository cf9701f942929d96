/*
 * Opens scene pages the way the scene manager does, then checks signal boost, the security check
 * and the speed test, plus the way ProgressResponseBody counts bytes. Before every test, setUp
 * initializes AppComponentHolder and MMKV and fakes a Wi-Fi connection to "Home" at -90 dBm, with
 * Wi-Fi transport on the active network. openScene registers a card and asks ScenesManager to open
 * it. It then builds a ScenesActivity from the intent that call started and returns the single
 * fragment of the requested type. The speed tests serve a file from a local HttpServer, named
 * through a system property, and poll until NetworkTestFragment reports its result.
 */
package wifi

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.config.model.ConfigPayload
import app.model2.ActionConsumer
import app.networktest.viewmodel.NetworkTestFragment
import app.networktest.viewmodel.NetworkTestViewModel
import app.ui.common.progress.ProgressListener
import app.ui.common.progress.ProgressResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import app.scenes.ui.anim.ScenesViewModel
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import androidx.fragment.app.Fragment
import app.base.di.AppComponentHolder
import app.cache.qqclean.SignalEnhancementCard
import app.cache.qqclean.WifiSceneCard
import app.scenes.ScenesActivity
import app.scenes.securitycheck.viewmodel.SecurityCheckFragment
import app.ui.scenes.signalboost.SignalBoostFragment
import com.tencent.mmkv.MMKV
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.vest.blue47wifi.R
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.ShadowWifiManager
import scenes.landing.ScenesLandingBase
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WifiScenesTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppComponentHolder.init(app)
        MMKV.initialize(app)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Home")
        shadowOf(info).setRssi(-90)
        shadowOf(wifi).setConnectionInfo(info)
        ShadowWifiManager.setSignalLevelInPercent(0.5f)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
    }

    /** Opens the card's scene the way the home grid does and returns the page its card shows first. */
    private inline fun <reified T : Fragment> openScene(card: ScenesLandingBase, id: Int): T {
        ScenesManager.instance.addScene(card)
        assertTrue(ScenesManager.instance.openScene(app, id))
        // nextStartedActivity is the intent that openScene started, so the built ScenesActivity
        // gets the same extras.
        val activity = Robolectric.buildActivity(ScenesActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // 50 ms of looper time lets the activity add its first fragment before the lookup below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun signalBoostRaisesTheLevelOfTheNetworkInUseByTenToTwentyPoints() {
        val page = openScene<SignalBoostFragment>(SignalEnhancementCard(), 9)
        val percent = page.requireView().findViewById<TextView>(R.id.percent_text)!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        // Under this shadow, -90 dBm on a 101-level scale maps to 50, the base that the boost adds
        // to.
        val start = WifiManager.calculateSignalLevel(-90, 101).also { assertEquals(50, it) }
        val shown = page.signalViewModel.levelLiveData.value!!.toInt()
        // With a start of 50, the shown level must be between 60 and 70 inclusive; the message
        // prints both values on failure.
        assertTrue("$start -> $shown", shown in start + 10..start + 20)
        // The text view shows the level followed by a percent sign, for example "65%".
        assertEquals("$shown%", percent.text.toString())
    }

    @Test
    fun securityCheckRunsItsThreeChecksAndCountsTheFailedOne() {
        val page = openScene<SecurityCheckFragment>(WifiSceneCard(), 11)
        val count = page.requireView().findViewById<TextView>(R.id.count_text)!!
        // the checks run on the IO threads in real time, the page's steps on the main looper
        repeat(60) {
            // 60 rounds of 50 ms real sleep and 200 ms looper time, about 3 s of real time and 12
            // s of looper time.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }

        // the expected signing digest is hidden text, so the app-integrity check fails; the other two pass
        assertEquals(1, page.activityViewModel.retryCount.value)
        assertEquals("1", count.text.toString())
    }

    @Test
    fun speedTestDownloadsFromTheConfiguredServerAndShowsTheSpeed() {
        // the download address is a setting; here it points at a server on this machine
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/file") { exchange ->
            val body = ByteArray(2 * 1024 * 1024)
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Port 0 let the system pick a free port; the URL uses the port the server actually bound.
        System.setProperty("speedtest.url", "http://localhost:${server.address.port}/file")
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            ScenesManager.instance.addScene(SignalEnhancementCard())
            // The activity's ScenesViewModel gets config 9, with every other field null, before
            // the page is attached.
            ViewModelProvider(activity)[ScenesViewModel::class.java].applyConfig(ConfigPayload(9, null, null, null, null))
            var result: Boolean? = null
            var results = 0
            // The callback keeps the latest result and counts deliveries, so a second delivery
            // would show up as results equal to 2.
            val page = NetworkTestFragment().apply { resultCallback = ActionConsumer { result = it; results++ } }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

            // Sleeps only while no result has come; once one arrives, the remaining rounds do
            // nothing.
            repeat(100) {
                if (result == null) {
                    Thread.sleep(50)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                }
            }

            assertEquals(true, result)
            assertEquals("the result is handed on once", 1, results)
            val model = ViewModelProvider(page)[NetworkTestViewModel::class.java]
            assertEquals(100f, model.progressLiveData.value)
            // the ping command is hidden text, so no delay is measured
            assertEquals(-1, model.delayLiveData.value)
            val speed = model.speedLiveData.value!!
            // A successful download gives kind 0 with a positive Long value, against kind -1 in
            // the failing test below.
            assertEquals(0, speed.kind)
            assertTrue((speed.value as Long) > 0)
        } finally {
            // Cleared in finally so the address cannot reach other tests, including the test with
            // no address.
            System.clearProperty("speedtest.url")
            server.stop(0)
        }
    }

    @Test
    fun theSpeedDownloadIsCountedAsItIsReadNotAllAtOnce() {
        var counted = 0L
        // Wraps a 1 MiB body with a listener that records the running total passed to update.
        val body = ProgressResponseBody(ByteArray(1 shl 20).toResponseBody(null), object : ProgressListener {
            override fun onClose() {}
            override fun onFailed(e: Throwable) {}
            override fun onFinished(success: Boolean) {}
            override fun update(delta: Long, downloaded: Long, contentLength: Long) { counted = downloaded }
        })
        val source = body.source()
        assertEquals("nothing is read before the reader asks", 0L, counted)
        source.read(Buffer(), 8192L)
        // One read of at most 8192 bytes must count some bytes, but not the whole 1 MiB.
        assertTrue(counted in 1 until (1 shl 20))
    }

    @Test
    fun speedTestWithNoDownloadAddressEndsWithAFailedSpeed() {
        // neither the session's config nor the setting gives an address, so the download fails at once
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ScenesManager.instance.addScene(SignalEnhancementCard())
        ViewModelProvider(activity)[ScenesViewModel::class.java].applyConfig(ConfigPayload(9, null, null, null, null))
        var results = 0
        // Only the number of deliveries matters here, not their values.
        val page = NetworkTestFragment().apply { resultCallback = ActionConsumer { results++ } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        repeat(100) {
            if (results == 0) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            }
        }

        assertEquals("the test ends and hands its result on once", 1, results)
        val model = ViewModelProvider(page)[NetworkTestViewModel::class.java]
        // A failed download gives kind -1, and progress still reaches 100.
        assertEquals(-1, model.speedLiveData.value!!.kind)
        assertEquals(100f, model.progressLiveData.value)
    }
}
