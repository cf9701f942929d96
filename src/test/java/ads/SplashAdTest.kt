/*
 * Runs the splash start-up under Robolectric, with the main looper stepped through virtual time.
 * setUp initialises the app component and MMKV and writes 0 into BatteryStore. The first test
 * calls runStartup on Host and steps the clock. After the first idle no splash is shown; at 10 s
 * the SplashAdFragment is shown; at 15 s the finish callback has run and the splash is gone. The
 * second test adds a SplashAdFragment to a plain activity, lets 5 s pass, then feeds a late rule
 * result and checks that only the timeout code reached the result listener.
 */
package ads

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.base.di.AppComponentHolder
import app.model2.Result2
import app.battery.store.BatteryStore
import app.dialog.click.SplashAdFragment
import app.dialog.click.SplashFragmentObserver
import com.tencent.mmkv.MMKV
import com.vellafen.openlib.ui.SimpleStartupActivity
import java.time.Duration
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashAdTest {

    /**
     * Adds no members; it only gives buildActivity a class of its own to start.
     */
    class Host : SimpleStartupActivity()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
        MMKV.initialize(app)
        // no start recorded before this one
        BatteryStore.getInstance().writeSecondLong(0L)
    }

    @Test
    fun splashWaitsForTheNetworkGateThenIsSkippedWhenNoAdConfigArrives() {
        val controller = Robolectric.buildActivity(Host::class.java)
        // The theme is set on the not-yet-created activity, so it is in place when setup() runs
        // onCreate.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val host = controller.setup().get()
        var finished = false
        host.runStartup { finished = true }
        val looper = shadowOf(Looper.getMainLooper())
        // Re-reads the fragment list on each call, since the list changes as the looper advances.
        fun splashShown() = host.supportFragmentManager.fragments.any { it is SplashAdFragment }

        looper.idle()
        assertFalse(splashShown())
        // online: the gate gives the config 10 s before it lets the start go on
        looper.idleFor(Duration.ofSeconds(10))
        assertTrue(splashShown())
        assertFalse(finished)
        // no ad config: the splash skips itself after 5 s
        looper.idleFor(Duration.ofSeconds(5))
        assertTrue(finished)
        assertFalse(splashShown())
    }

    @Test
    fun aRuleResultAfterTheTimeoutIsNotReportedAgain() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val host = controller.setup().get()
        val codes = mutableListOf<Int>()
        // The splash sends its results under its own class name as the key, with an int under
        // "code"; every result it sends lands in codes.
        host.supportFragmentManager.setFragmentResultListener(SplashAdFragment::class.java.name, host) { _, result -> codes.add(result.getInt("code")) }
        val splash = SplashAdFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, splash).commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        // Advances the clock 5 s, past the splash's own timeout, before any rule result arrives.
        looper.idleFor(Duration.ofSeconds(5))

        // the rule result comes late, to the observer the splash registered
        SplashFragmentObserver<Any>(splash).onChanged(Result2<Any>(-1))
        looper.idle()
        // Only the timeout's -3 is recorded. The late -1 adds no second entry, and the splash is
        // still added.
        assertEquals(listOf(-3), codes)
        assertTrue(splash.isAdded)
    }
}
