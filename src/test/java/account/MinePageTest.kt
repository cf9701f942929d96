/*
 * Robolectric test of the mine-page menu: four rows of three item types are rendered through a
 * MultiTypeAdapter, then a click on a menu row starts a WeChat login that fails because WeChat is
 * not installed, and a WeChat share falls back to a toast. setUp prepares the app component, MMKV
 * storage, the SDK app info and a trampoline IO scheduler, and adds an error recorder to the event
 * broadcaster, so the failed login can be seen both as a toast and as one reported error.
 */
package account

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.di.AppComponentHolder
import app.data.EventBroadcaster
import app.di.module.ModuleHolder
import app.mine.R
import app.mine.menu.adapter.MineMenuAdapter
import app.mine.menu.adapter.MineMenuAdapter2
import app.mine.menu.adapter.MineMenuDetailAdapter
import app.mine.wechat.WechatLogin
import app.navigation.EventTracker
import app.sdk.SdkProvider
import app.share.wechat.WxShareConsumer
import app.sync.model.SyncKey
import app.sync.model.SyncNone
import app.sync.model.SyncRecord
import app.ui.base.BaseRecyclerAdapter
import com.drakeet.multitype.MultiTypeAdapter
import com.mc.cpyr.wxsdk.WXManager
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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
class MinePageTest {

    /** Records the error events the program reports. */
    class ErrorRecorder : EventTracker {
        /**
         * Keeps each reportError message in arrival order; track calls are dropped.
         */
        val errors = ArrayList<String>()
        override fun track(event: String, param: Map<String, String>) {}
        override fun reportError(msg: String) {
            errors += msg
        }
    }

    /**
     * JUnit makes a new test instance per test method, so the list starts empty each time.
     */
    private val recorder = ErrorRecorder()

    @Before
    fun setUp() {
        AppComponentHolder.init(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        ModuleHolder.getInstance().appInfo = SdkProvider()
        // IO work runs on the calling thread, so Rx chains finish before the asserts without
        // waiting.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Registered before the click so that the login failure's report lands in errors.
        EventBroadcaster.addListener(recorder)
    }

    @After
    fun tearDown() {
        // Restores the default schedulers so the trampoline does not carry into other tests.
        RxJavaPlugins.reset()
    }

    @Test
    fun menuShowsAndLoginAndShareGoToWechatWhichIsNotInstalled() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val menu = MineMenuAdapter()
        val clicked = ArrayList<SyncRecord>()
        // Records the tapped item, then starts the WeChat login from this activity.
        menu.onItemClickListener = object : BaseRecyclerAdapter.OnItemClickListener<SyncRecord> {
            override fun onItemClick(view: View, position: Int, item: SyncRecord) {
                clicked += item
                WechatLogin.instance.login(activity, true)
            }
        }
        val rows = MultiTypeAdapter()
        rows.register(SyncKey::class.java, MineMenuDetailAdapter())
        rows.register(SyncRecord::class.java, menu)
        rows.register(SyncNone::class.java, MineMenuAdapter2())
        // The item order sets the row order: one SyncKey row, two SyncRecord menu rows, then one
        // SyncNone row.
        rows.items = listOf(SyncKey(2, "Guest", ""), SyncRecord(1, "Lottery"), SyncRecord(4, "Settings"), SyncNone())
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = rows
        activity.setContentView(list)
        // Runs pending main-thread work so the list is laid out and bound before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // All four items must be laid out as children.
        assertEquals(4, list.childCount)
        // Index 2 holds the SyncRecord named Settings.
        val settings = list.getChildAt(2)
        assertEquals("Settings", settings.findViewById<TextView>(R.id.nameView)!!.text.toString())
        // A SyncRecord row shows its icon view and hides its Lottie view.
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.iconView)!!.visibility)
        assertEquals(View.GONE, settings.findViewById<View>(R.id.lottieView)!!.visibility)
        // The SyncNone row at index 3 also shows its icon.
        assertEquals(View.VISIBLE, list.getChildAt(3).findViewById<View>(R.id.iconView)!!.visibility)

        // login: the server can't be asked (its address is hidden), so the manager goes to WeChat itself,
        // which is not installed here: its failure is shown and reported, and no token comes
        settings.performClick()
        // Lets the click handler and the login's posted work run.
        shadowOf(Looper.getMainLooper()).idle()
        // The listener saw exactly one click, on Settings.
        assertEquals(listOf("Settings"), clicked.map { it.name })
        // The failed login shows this toast as its latest one.
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast())
        // Exactly one error is reported for the failed login.
        assertEquals(1, recorder.errors.size)
        // No login result was published.
        assertNull(WechatLogin.instance.callbacks.value)

        // share: with no WeChat agent the user is told instead
        val toasts = ShadowToast.shownToastCount()
        // Shares an image path through a WXManager bound to this activity.
        WxShareConsumer<Any>(1, WXManager(activity, activity)).accept("/sdcard/share.png")
        // Compares toast counts rather than text, so any new toast passes.
        assertTrue(ShadowToast.shownToastCount() > toasts)
    }
}
