/*
 * Checks what the settings shortcuts do when no installed activity answers their intents. The
 * default launcher returns false and shows a failure dialog, which its button dismisses. The
 * vendor auto-start path tries its own page, then the default page, and ends at the same dialog.
 * setUp initializes the app component and builds a plain activity with an AppCompat theme. It also
 * turns on Robolectric's activity checking, so an intent that nothing resolves fails.
 */
package tools

import android.app.Activity
import android.app.Application
import android.widget.Button
import app.autostart.vendor.AutoStartSettings
import app.base.di.AppComponentHolder
import app.scenes.launcher.DefaultSettingsLauncher
import app.scenes2.SettingsLauncherProvider
import com.vellafen.vest.blue47wifi.R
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsShortcutsTest {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        AppComponentHolder.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        // an intent no installed page answers fails as it does on a phone
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
    }

    @Test
    fun aShortcutNoPageAnswersShowsTheFailureDialogWhichItsButtonCloses() {
        val launcher = SettingsLauncherProvider.getInstance().getLauncher()
        // Comparing the exact class, not using an instance check, makes the test fail if the
        // provider hands back a subclass or another launcher.
        assertTrue(launcher.javaClass == DefaultSettingsLauncher::class.java)

        assertFalse(launcher.openNotificationSettings(activity))
        // getLatestDialog returns the most recently shown dialog, so this is the one the failed
        // call above opened.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(R.id.button)!!.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun vendorAutoStartPageFallsBackToTheDefaultPageThenToTheDialog() {
        assertFalse(AutoStartSettings().openDefaultSettings(activity))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
