package tools

import android.content.Intent
import android.os.Looper
import app.battery.BatteryMonitor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartRunner

/** The app's own start (App from the manifest) starts the battery monitor. */
@RunWith(StartRunner::class)
class BatteryMonitorTest {

    @Test
    fun batteryLevelFromTheBroadcastReachesItsObservers() {
        val context = RuntimeEnvironment.getApplication()

        // the battery actions and extras are hidden strings, so they come out empty here
        context.sendBroadcast(Intent("").putExtra("", 37))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(37, BatteryMonitor.listeners.value!!.level)
    }
}
