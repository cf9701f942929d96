/*
 * Builds each exit-flow card's page in a plain FragmentActivity and checks what it shows and when
 * it reports. Every test keeps the same order: the card is stored as the activity's ExitViewModel
 * settings, and a FlowConfig as its info, before createFragment is called. The page is then
 * attached and reads them from that activity-scoped model. The report callback writes into a
 * nullable Boolean, so null means nothing has been reported yet. Timed pages are moved forward
 * with the main looper's idleFor, so each delay is checked without real waiting.
 */
package scenes

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.base.di.AppComponentHolder
import app.exitprompt.ExitViewModel
import app.guide.ui.BatteryPreFragment
import app.news.popup.BatteryPopupPage
import app.news.popup.NewsPopupConfig
import app.news.popup.PageLoader
import app.ui.scenes.preapk.ScenesPreApkFragment
import app.news.popup.WifiDisconnectNotice
import app.popup.flow.factory.FlowConfig
import app.scene.listener.ScenePreviewFragment
import app.scenes.task.ui.SceneTaskFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopupPagesTest {

    @Test
    fun theWifiOffCardsPageShowsTheCardAndReportsItsResultAfterTheDelay() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = WifiDisconnectNotice()
        val exit = ViewModelProvider(activity)[ExitViewModel::class.java]
        exit.settings = card
        exit.info = FlowConfig(0, false)
        var reported: Boolean? = null
        // The card chooses the page type, and the first argument of the report callback is ignored
        // here.
        val page = card.createFragment { _, result -> reported = result }
        assertTrue(page is ScenePreviewFragment)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.view!!.isShown)

        // Idling pollInterval - 1 seconds, then 2 more, places the report between pollInterval - 1
        // and pollInterval + 1 seconds after the page is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(exit.info.pollInterval - 1L))
        assertNull(reported)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // the card passes on the page's result (the card's own, true by default)
        assertEquals(true, reported)
    }

    @Test
    fun theWifiCardsTaskPageRunsItsStepsOneAfterAnotherThenReports() {
        AppComponentHolder.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = NewsPopupConfig()
        val exit = ViewModelProvider(activity)[ExitViewModel::class.java]
        exit.settings = card
        exit.info = FlowConfig(0, false)
        var reported: Boolean? = null
        val page = card.createFragment { _, result -> reported = result }
        assertTrue(page is SceneTaskFragment)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        // 800 ms of looper time lets the page build its step rows and publish the step states.
        looper.idleFor(Duration.ofMillis(800))
        val steps = page.requireView().findViewById<RecyclerView>(com.vellafen.vest.blue47wifi.R.id.recycler_view)
        assertEquals(3, steps!!.adapter!!.itemCount)
        // pendingEvents holds Command objects whose states read 3, 2, 1 in list order at this
        // point.
        assertEquals(listOf(3, 2, 1), exit.pendingEvents.value!!.map { (it as app.cache.dao.Command).state })
        // At 2.8 s the steps are done but the page has not reported yet.
        looper.idleFor(Duration.ofSeconds(2))
        assertNull(reported)
        // after the steps the page waits out the rest of 8 s before it reports
        looper.idleFor(Duration.ofSeconds(8))
        assertTrue(reported != null)
    }

    @Test
    fun theBatteryCardsPageShowsTheCardAndReportsTheConfirmClick() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = BatteryPopupPage()
        val exit = ViewModelProvider(activity)[ExitViewModel::class.java]
        exit.settings = card
        exit.info = FlowConfig(0, false)
        var reported: Boolean? = null
        val page = card.createFragment { _, result -> reported = result }
        assertTrue(page is BatteryPreFragment)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirm click reports at once, with no looper idle between the click and the
        // assertion.
        val confirm = page.requireView().findViewById<android.view.View>(com.vellafen.vest.blue47wifi.R.id.confirm_button)!!
        assertTrue(confirm.isShown)
        assertNull(reported)
        confirm.performClick()
        assertEquals(true, reported)
    }

    @Test
    fun theApkCardsPageShowsUpToFourFoundApksAndReportsTheConfirmClick() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = PageLoader()
        // Five apps go into the card's cache, but the list below shows four; for example, a0 to a3
        // appear and a4 is dropped.
        card.cachedPages.set(List(5) { app.cache.dao.AppInfo("a$it", "p$it", "/a$it.apk", 1L, null, 0L, "1 B") })
        val exit = ViewModelProvider(activity)[ExitViewModel::class.java]
        exit.settings = card
        exit.info = FlowConfig(0, false)
        var reported: Boolean? = null
        val page = card.createFragment { _, result -> reported = result }
        assertTrue(page is ScenesPreApkFragment)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val apks = page.requireView().findViewById<RecyclerView>(com.vellafen.vest.blue47wifi.R.id.recycler_view)!!
        assertEquals(4, apks.adapter!!.itemCount)
        page.requireView().findViewById<android.view.View>(com.vellafen.vest.blue47wifi.R.id.confirm_button)!!.performClick()
        assertEquals(true, reported)
    }

    @Test
    fun theWifiOffCardsButtonReportsTheClickAtOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = WifiDisconnectNotice()
        val exit = ViewModelProvider(activity)[ExitViewModel::class.java]
        exit.settings = card
        exit.info = FlowConfig(0, false)
        var reported: Boolean? = null
        val page = card.createFragment { _, result -> reported = result }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // Unlike the timed report in the first test, the action button reports the moment it is
        // clicked.
        page.requireView().findViewById<android.view.View>(com.vellafen.vest.blue47wifi.R.id.action_button)!!.performClick()
        assertEquals(true, reported)
    }
}
