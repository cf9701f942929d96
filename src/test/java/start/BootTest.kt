/*
 * Drives the real app start under StartRunner: App from the manifest, MainActivity, the consent
 * dialog, and then the home page with its header card and feature grid. One test agrees and then
 * launches again, one declines, and one checks that a broadcast event reaches the statistics SDK's
 * recorded events. Each launch idles the main looper. assertHome keeps polling the looper because
 * the menu arrives from a background load.
 */
package start

import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import app.data.EventBroadcaster
import app.module.wifi.lib.home.HomeViewModel
import app.main.MainActivity
import app.scenes.menu.WifiHeaderFragment
import com.vellafen.vest.blue47wifi.App
import com.vellafen.vest.blue47wifi.R
import com.vellafen.vest.blue47wifi.ui.HomeFragment
import com.vimedia.tj.TJManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import java.time.Duration

/** The start as Android runs it: App from the manifest, the launcher, the consent, then home. */
@RunWith(StartRunner::class)
class BootTest {

    /**
     * Runs before every test and registers 1000 blocks with 400 free and 400 available for
     * external storage. Without it, Robolectric's StatFs reports no disk.
     */
    @Before
    fun disk() = ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 400, 400)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * Only dialogs that are still showing are searched, so a dismissed or absent consent gives
     * null. The second launch's assertNull relies on this.
     */
    private fun consentButton(id: Int): View? =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.findViewById<View>(id) }.firstOrNull()

    private fun assertHome(activity: MainActivity) {
        val home = activity.supportFragmentManager.fragments.single { it is HomeFragment }
        val header = home.childFragmentManager.fragments.single { it is WifiHeaderFragment }
        assertTrue(header.requireView().isShown)
        val grid = home.requireView().findViewById<RecyclerView>(R.id.function_recycler)!!
        // the menu is read on the IO dispatcher; the first two entries go to the header card
        for (i in 0 until 50) {
            idle()
            if ((grid.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(100)
        }
        // If the polling ran out with an empty adapter, this fails with a count of 0 rather than
        // hanging.
        assertEquals(6, grid.adapter!!.itemCount)
        // of all features, those off the known list come marked, and none asks for a rewarded ad
        val all = ViewModelProvider(activity)[HomeViewModel::class.java].wifiListLiveData.value!!.wifiList!!
        assertEquals(listOf(3, 9, 4, 5, 8, 7, 23), all.filter { it.forced }.map { it.type })
        assertTrue(all.none { it.rewardedAd })
    }

    @Test
    fun agreeingOpensHomeAndALaterStartGoesStraightThere() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val first = launch()
        // The !! fails the test at once if no consent dialog shows on the first launch.
        consentButton(R.id.positive_button)!!.performClick()
        idle()
        assertHome(first)
        first.finish()
        idle()
        // The second launch runs in the same process, so whatever agreeing stored is still there
        // and no consent dialog may appear.
        val second = launch()
        assertNull(consentButton(R.id.positive_button))
        // the start-up gate (10 s) and the splash, skipped with no ad config (5 s), come first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertHome(second)
    }

    @Test
    fun decliningTheConsentClosesTheApp() {
        val activity = launch()
        consentButton(R.id.negative_button)!!.performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theAppsEventsReachTheStatisticsSdkWithTheDeviceInfo() {
        // The event goes through the broadcaster. The last recorded SDK event must keep the prize
        // and carry at least one more parameter, the device info.
        EventBroadcaster.broadcast("wheel_spin", mapOf("prize" to "3"))
        val (name, params) = TJManager.getInstance().events.last()
        assertEquals("wheel_spin", name)
        assertEquals("3", params["prize"])
        assertTrue(params.size > 1)
    }
}
