package tools

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.base.di.AppComponentHolder
import app.battery.BatteryMonitor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BatteryMonitorTest {

    @Test
    fun batteryLevelFromTheBroadcastReachesItsObservers() {
        val context: Application = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(context)
        BatteryMonitor.dismiss()

        // the battery actions and extras are hidden strings, so they come out empty here
        context.sendBroadcast(Intent("").putExtra("", 80))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(80, BatteryMonitor.listeners.value!!.level)
    }
}
