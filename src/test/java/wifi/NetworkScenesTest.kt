package wifi

import android.app.Application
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
import app.scenes.ScenesActivity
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
import org.robolectric.shadows.ShadowStatFs
import scenes.landing.ScenesLandingBase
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
    fun networkCheckLooksForDevicesAndTheLandingCountsThem() {
        val activity = openScene(SceneLandingCard(), 14)
        // on Wi-Fi the page waits up to 8 s for its ad before it ends
        run(10)

        // Robolectric's Wi-Fi has no address, so there is no network to look through
        val header = activity.page<NetworkCheckHeaderFragment>()
        assertEquals("0", header.requireView().findViewById<TextView>(R.id.count_text)!!.text.toString())
    }
}
