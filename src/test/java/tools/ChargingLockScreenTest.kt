/*
 * Checks that the charging lock screen finishes when the feature is turned off from its settings
 * popup and the confirmation dialog is accepted. The test uses a plain Application, so it
 * initialises the component holder and MMKV itself. It also sets the monitor to charging before
 * building the activity.
 */
package tools

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.base.di.AppComponentHolder
import app.battery.BatteryMonitor
import app.lockscreen.LockScreenActivity
import com.tencent.mmkv.MMKV
import com.vellafen.vest.blue47wifi.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChargingLockScreenTest {

    @Test
    fun closingTheFeatureFromTheSettingsPopupFinishesTheChargingScreen() {
        val context: Application = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(context)
        MMKV.initialize(context)
        // Charging is set before the activity is built, so it already holds from the activity's
        // first lifecycle step.
        BatteryMonitor.state.charging = 1
        val activity = Robolectric.buildActivity(LockScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.settings_icon)!!.performClick()
        // The popup is taken as the latest popup window the app showed. Its close item raises the
        // dialog whose positive button is tapped next.
        shadowOf(context).latestPopupWindow.contentView.findViewById<View>(R.id.pw_item_close_news)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
    }
}
