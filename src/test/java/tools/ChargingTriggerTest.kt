/*
 * Checks, under the app's real start, that plugging in opens the charging lock screen only once a
 * consent time is stored, and that the lock screen then shows the charging page. The tear-down
 * sets the stored time and the charging flag back to zero, because both live in shared state that
 * later tests would see.
 */
package tools

import android.content.Intent
import android.os.Looper
import app.battery.BatteryMonitor
import app.battery.charging.ui.ChargingFragment
import app.battery.store.BatteryStore
import app.lockscreen.LockScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartRunner

/** The app as Android starts it registers its own power and screen watch. */
@RunWith(StartRunner::class)
class ChargingTriggerTest {

    @After
    fun tearDown() {
        BatteryStore.getInstance().writeSecondLong(0L)
        BatteryMonitor.state.charging = 0
    }

    @Test
    fun pluggingInAfterTheConsentOpensTheChargingLockScreen() {
        val app = RuntimeEnvironment.getApplication()
        val looper = shadowOf(Looper.getMainLooper())
        // Zero stands for no consent here. It is written again at the start in case an earlier
        // test left a time behind.
        BatteryStore.getInstance().writeSecondLong(0L)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        looper.idle()
        // no lock screen before the consent is given
        assertNull(shadowOf(app).nextStartedActivity)

        // the consent, stored as the welcome dialog stores it
        BatteryStore.getInstance().writeSecondLong(System.currentTimeMillis())
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        looper.idle()
        // nextStartedActivity also takes the intent off the queue, so the earlier assertNull did
        // not consume this one.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LockScreenActivity::class.java.name, started.component!!.className)

        // The activity is built from the very intent the app started, so its extras reach it as
        // they would in a real start.
        val activity = Robolectric.buildActivity(LockScreenActivity::class.java, started).setup().get()
        looper.idle()
        // single fails if the activity holds anything other than exactly one fragment.
        val page = activity.supportFragmentManager.fragments.single()
        assertTrue(page is ChargingFragment)
        assertTrue(page.requireView().isShown)
    }
}
