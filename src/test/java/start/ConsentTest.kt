/*
 * Shows the consent dialog inside a bare FragmentActivity and checks what each button stores and
 * hands back. There is no app start here, so setUp initialises the component holder, MMKV, the
 * module's app info and ARouter itself. It then writes zero as the stored time, so every test
 * begins without a consent. answer drives the dialog and returns the code its result stream
 * emitted.
 */
package start

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.di.AppComponentHolder
import app.battery.store.BatteryStore
import app.data.AppProxy
import app.di.module.ModuleHolder
import app.sdk.SdkProvider
import app.welcome.WelcomeFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV
import com.vellafen.vest.blue47wifi.R
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentTest {

    @Before
    fun setUp() {
        AppComponentHolder.init(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        ModuleHolder.getInstance().appInfo = SdkProvider()
        ARouter.init(RuntimeEnvironment.getApplication())
        // Zero is the value the decline test expects to find unchanged afterwards.
        BatteryStore.getInstance().writeSecondLong(0L)
    }

    /** Shows the consent as MainActivity does and taps [button]; returns the code handed back. */
    private fun answer(button: Int): Int? {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        var code: Int? = null
        val dialog = WelcomeFragment()
        // code stays null unless the dialog emits, so a dialog that hands back nothing shows up as
        // a null return and fails the equality checks.
        dialog.showForResult(activity.supportFragmentManager, "consent").subscribe { code = it }
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireDialog().window!!.decorView
        // The dialog must list exactly two permissions before any button is tapped.
        assertEquals(2, root.findViewById<RecyclerView>(R.id.permission_list)!!.adapter!!.itemCount)
        root.findViewById<TextView>(button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Either button must also remove the dialog fragment from the manager.
        assertTrue(activity.supportFragmentManager.fragments.none { it is WelcomeFragment })
        return code
    }

    @Test
    fun agreeingStoresTheConsentAndHandsBackPositive() {
        assertTrue(AppProxy.isPrivacyAccepted())
        assertEquals(DialogInterface.BUTTON_POSITIVE, answer(R.id.positive_button))
        assertTrue(BatteryStore.getInstance().readSecondLong() > 0L)
        // isPrivacyAccepted is true before the dialog and false after agreeing. The decline test
        // shows it stays true when nothing is stored.
        assertFalse(AppProxy.isPrivacyAccepted())
    }

    @Test
    fun decliningStoresNothingAndHandsBackTheCancelCode() {
        // -2 is the value of DialogInterface.BUTTON_NEGATIVE.
        assertEquals(-2, answer(R.id.negative_button))
        assertEquals(0L, BatteryStore.getInstance().readSecondLong())
        assertTrue(AppProxy.isPrivacyAccepted())
    }
}
