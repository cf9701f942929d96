package ads

import android.app.Application
import android.os.Looper
import app.base.di.AppComponentHolder
import app.battery.store.BatteryStore
import app.dialog.click.SplashAdFragment
import com.tencent.mmkv.MMKV
import com.vellafen.openlib.ui.SimpleStartupActivity
import java.time.Duration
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
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val host = controller.setup().get()
        var finished = false
        host.runStartup { finished = true }
        val looper = shadowOf(Looper.getMainLooper())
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
}
