/*
 * Opens the hotspot scene through ScenesManager with Wi-Fi on and the write-settings app-op set to
 * errored, so the page starts by asking for that permission. The test confirms the dialog and
 * answers the system page's result request with RESULT_OK. It then moves the main looper on 12 s
 * so the scene can run. At the end, every one of the three step tokens must be in state 3, Wi-Fi
 * must be off, and the scenes activity must still be open.
 */
package wifi

import android.app.Activity
import android.app.Application
import android.app.AppOpsManager
import android.os.Process
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import app.base.di.AppComponentHolder
import app.cache.qqclean.WifiApFunction
import app.config.model.Token
import app.scenes.ScenesActivity
import app.scenes.wifiap.ui.ConfirmDialogFragment
import com.tencent.mmkv.MMKV
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class HotspotSceneTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun hotspotSceneAsksForTheSettingsPermissionThenTurnsWifiOffAndFinishesItsThreeSteps() {
        AppComponentHolder.init(app)
        MMKV.initialize(app)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifi.isWifiEnabled = true
        // MODE_ERRORED for OPSTR_WRITE_SETTINGS under this uid and package makes the app appear
        // unable to write system settings.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        ScenesManager.instance.addScene(WifiApFunction())
        // openScene starts ScenesActivity from the application; the started intent is taken back
        // from the shadow and used to build that activity.
        assertTrue(ScenesManager.instance.openScene(app, 15))
        val activity = Robolectric.buildActivity(ScenesActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if the activity holds no WifiApFragment or more than one.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<WifiApFragment>().single()

        // the app may not write system settings yet: the page asks, then opens the system page for it
        page.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().single()
            .binding.btnConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Feeding the activity-for-result intent back with RESULT_OK plays the user returning from
        // the system page.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        // idleFor advances the looper's clock by 12 s, running delayed steps without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))

        @Suppress("UNCHECKED_CAST")
        val steps = page.adapter.items as List<Token>
        assertEquals(listOf(3, 3, 3), steps.map { it.state })
        assertFalse(wifi.isWifiEnabled)
        assertFalse(activity.isFinishing)
    }
}
