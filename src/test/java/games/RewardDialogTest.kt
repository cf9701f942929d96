/*
 * Checks two paths of the reward dialogs. With no active network, RewardDialogController shows a
 * toast instead of opening the dialog and never calls back. An AwardSuccessDialog credits its
 * coins once and does not credit them again when the activity is recreated and the dialog
 * restored.
 */
package games

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.base.di.AppComponentHolder
import app.coin.progress.reward.CoinBalance
import app.dialog.reward.AwardSuccessDialog
import app.dialog.reward.RewardDialogController
import app.reward.module.redpacket.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardDialogTest {

    @Test
    fun withoutAConnectionNoRewardDialogOpensAndTheUserIsTold() {
        val app = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(app)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The default network flag and the active network info are both cleared, so a connection
        // check finds no network.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var result: Int? = null

        RewardDialogController(activity).loadRewardAd(
            AwardSuccessDialog.newInstance(3f), activity.supportFragmentManager, "award"
        ) { result = it }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.network_cnn_err), ShadowToast.getTextOfLatestToast())
        // No dialog fragment may have been added.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        // The callback must not run when the dialog cannot open.
        assertNull(result)
    }

    @Test
    fun theWonCoinsAreCreditedOnceWhenTheScreenIsRecreated() {
        AppComponentHolder.init(RuntimeEnvironment.getApplication())
        val coins = CoinBalance.ensureConfig().getValueHolder()
        val before = coins.getValue()
        // A known start of 10 lets the credit show up as a rise.
        coins.setValue(10f)
        try {
            val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
            AwardSuccessDialog.newInstance(3f).show(controller.get().supportFragmentManager, "award")
            shadowOf(Looper.getMainLooper()).idle()
            val credited = coins.getValue()!!
            assertTrue(credited > 10f)

            // Recreating the activity restores the dialog. The balance must stay at the credited
            // value instead of being credited a second time.
            controller.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(credited, coins.getValue())
        } finally {
            // The balance holder is shared, so its value is put back whatever the test's outcome.
            coins.setValue(before)
        }
    }
}
