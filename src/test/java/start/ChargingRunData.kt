package start

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Run data for -Dstart.setup: a start after the consent ([ConsentGiven]), a battery broadcast at -Dstart.level
 * percent (none without it), then the phone plugged in (then -Dstart.open=app.lockscreen.LockScreenActivity).
 */
class ChargingRunData : Runnable {
    override fun run() {
        val app = RuntimeEnvironment.getApplication()
        ConsentGiven().run()
        // the battery broadcast's action and extras are hidden strings, so they come out empty
        Integer.getInteger("start.level")?.let { app.sendBroadcast(Intent("").putExtra("", it)) }
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
