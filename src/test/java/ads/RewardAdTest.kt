/*
 * Requests a reward ad through AdLoader.requestAd and records, in order, the AdStatus values it
 * reports. setUp initialises the app component and MMKV, then writes 0 into BatteryStore's stored
 * long. The first test overwrites that with the current time in milliseconds. With a stored time,
 * the request goes through OpenAdDialog and ends in ERROR. With 0, the reward is granted at once
 * as REWARD then CLOSE, with no fragment added. The test names tie these two states to consent.
 */
package ads

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ad.callback.AdLoader
import app.ad.dialog.OpenAdDialog
import app.base.di.AppComponentHolder
import app.battery.store.BatteryStore
import com.tencent.mmkv.MMKV
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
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
class RewardAdTest {

    @Before
    fun setUp() {
        AppComponentHolder.init(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // Reset in every test so a time written by one test cannot carry into the next.
        BatteryStore.getInstance().writeSecondLong(0L)
    }

    private fun request(): Pair<List<AdStatus>, FragmentActivity> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val statuses = ArrayList<AdStatus>()
        AdLoader.requestAd("reward_slot", activity.supportFragmentManager) { statuses.add(it) }
        // Idling runs whatever the request posted, so every status it will report is already in
        // the list on return.
        shadowOf(Looper.getMainLooper()).idle()
        return statuses to activity
    }

    @Test
    fun aRewardAdAfterConsentOpensTheAdDialogAndReportsTheUnfilledAd() {
        BatteryStore.getInstance().writeSecondLong(System.currentTimeMillis())
        val (statuses, activity) = request()
        assertEquals(listOf(AdStatus.ERROR), statuses)
        // The dialog that reported ERROR must also have removed itself.
        assertTrue(activity.supportFragmentManager.fragments.none { it is OpenAdDialog })
    }

    @Test
    fun beforeConsentTheRewardIsGrantedWithoutAnAd() {
        val (statuses, activity) = request()
        assertEquals(listOf(AdStatus.REWARD, AdStatus.CLOSE), statuses)
        // Before consent no fragment is added at all, not even briefly left behind.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}
