/*
 * Checks how OpenAdDialog ends when no ad can be shown. show() builds a dialog through newInstance
 * with a unit id, a preload flag and a consumer that records each AdStatus, shows it under the tag
 * "open", and idles the main looper so the dialog's posted work runs. Each test then expects
 * exactly one ERROR and no fragment left under that tag. The last test builds the dialog with its
 * no-argument constructor instead of newInstance.
 */
package ads

import androidx.fragment.app.FragmentActivity
import app.ad.dialog.OpenAdDialog
import app.model2.ActionConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OpenAdDialogTest {

    /**
     * Each call builds its own activity and status list, so results from one call never mix with
     * another's.
     */
    private fun show(unitId: String, preload: Boolean): Pair<List<AdStatus>, FragmentActivity> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The AppCompat theme is set before the dialog is shown, so its views inflate against an
        // AppCompat theme.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val statuses = ArrayList<AdStatus>()
        OpenAdDialog.newInstance(unitId, preload, ActionConsumer { statuses.add(it) })
            .show(activity.supportFragmentManager, "open")
        shadowOf(Looper.getMainLooper()).idle()
        return statuses to activity
    }

    @Test
    fun theOpenAdDialogReportsTheUnfilledAdOnceAndCloses() {
        val (statuses, activity) = show("splash_slot", true)
        assertEquals(listOf(AdStatus.ERROR), statuses)
        assertNull(activity.supportFragmentManager.findFragmentByTag("open"))
    }

    @Test
    fun aSlotThatIsNotReadyOrHasNoIdClosesWithoutLoading() {
        // Two cases in one loop: a known slot with preload false, and a slot with no id with
        // preload true. Both must report a single ERROR and leave no dialog behind.
        for ((unitId, preload) in listOf("splash_slot" to false, "" to true)) {
            val (statuses, activity) = show(unitId, preload)
            assertEquals(listOf(AdStatus.ERROR), statuses)
            assertNull(activity.supportFragmentManager.findFragmentByTag("open"))
        }
    }

    @Test
    fun aDialogRestoredWithoutItsArgsClosesInsteadOfCrashing() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        // as the system restores it after a recreate: made anew from its class, without the args newInstance gave
        OpenAdDialog().show(activity.supportFragmentManager, "open")
        shadowOf(Looper.getMainLooper()).idle()
        // A null lookup means the dialog removed itself rather than staying shown or throwing
        // during creation.
        assertNull(activity.supportFragmentManager.findFragmentByTag("open"))
    }
}
