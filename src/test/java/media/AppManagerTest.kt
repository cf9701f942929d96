/*
 * Tests the app manager screen with a fixed set of installed apps. Before each test, setUp sets
 * the SDK provider and runs InstalledApps. The helpers open the activity, lay out a pager page's
 * list and read its app names. The tests check list order on both pages and that search filters
 * both. They also check the uninstall button and the selected-size total. Finally they check that
 * search observers and package receivers do not pile up across stop and restart, and that the
 * receivers are all gone after destroy.
 */
package media

import android.app.Application
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.base.di.AppComponentHolder
import app.di.module.ModuleHolder
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.manager.AppManagerActivity
import app.ui.state.SelectionState
import app.sdk.SdkProvider
import com.tencent.mmkv.MMKV
import com.vellafen.vest.blue47wifi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
class AppManagerTest {

    @Before
    fun installApps() {
        AppComponentHolder.init(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        ModuleHolder.getInstance().appInfo = SdkProvider()
        // Runs InstalledApps before any activity is built, so the screen's first load sees these
        // apps.
        InstalledApps().run()
    }

    /**
     * The name under which the app itself appears in the list.
     */
    private val SELF = "Blue Wi-Fi"

    private fun open(): AppManagerActivity {
        val activity = Robolectric.buildActivity(AppManagerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * The list is measured and laid out at 1080x1920 by hand so its rows exist as children. Tests
     * also call this just to create rows before checking boxes.
     */
    private fun names(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_appName)!!.text.toString() }
    }

    /**
     * Children 0 and 1 of the pager are its two pages, each holding its own app list.
     */
    private fun page(activity: AppManagerActivity, index: Int): RecyclerView =
        activity.findViewById<ViewPager>(R.id.viewPager)!!.getChildAt(index).findViewById<RecyclerView>(R.id.rv_appList)!!

    @Test
    fun listsUserAppsBySizeLeavingOutSystemAndEmptyApks() {
        val activity = open()
        // the app itself is listed too: its package name comes from the ad SDK, whose stand-in gives none
        assertEquals(listOf(SELF, "Maps", "Notes"), names(page(activity, 0)))
        // The count shown must match the three listed names.
        assertEquals("3", activity.findViewById<TextView>(R.id.soft_number)!!.text.toString())
    }

    @Test
    fun installTimePageListsNewestFirstAndSearchFiltersBothPages() {
        val activity = open()
        assertEquals(listOf(SELF, "Maps", "Notes"), names(page(activity, 1)))
        // With search text "not", only Notes may remain on both pages. The looper is idled so the
        // change reaches the lists.
        activity.findViewById<EditText>(R.id.search)!!.setText("not")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Notes"), names(page(activity, 0)))
        assertEquals(listOf("Notes"), names(page(activity, 1)))
    }

    @Test
    fun leavingAndReturningKeepsOnePackageReceiverAndOneSearchObserverPerPageUntilTheScreenCloses() {
        val controller = Robolectric.buildActivity(AppManagerActivity::class.java).setup()
        // The search text lives in the activity's SelectionState. Its LiveData observers are
        // counted through LiveData's private observer map.
        val subtitle = ViewModelProvider(controller.get())[SelectionState::class.java].subtitle
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        fun searchObservers() = (observers.get(subtitle) as SafeIterableMap<*, *>).size()
        val before = searchObservers()
        // A full stop and restart, as when the user leaves the screen and comes back.
        controller.pause().stop().restart().start().resume()
        // Coming back must not add more observers.
        assertEquals(before, searchObservers())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Registered receivers are matched by the end of their class name.
        fun receivers() = app.registeredReceivers.map { it.broadcastReceiver.javaClass.name }.filter { it.endsWith("PackageChangeReceiver") }
        assertEquals(2, receivers().size)
        // The two receivers must have different class names.
        assertEquals(2, receivers().toSet().size)
        controller.pause().stop().destroy()
        // Destroying the activity must unregister every such receiver.
        assertEquals(emptyList<String>(), receivers())
    }

    @Test
    fun uninstallAsksOnlyForCheckedApps() {
        val activity = open()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        activity.findViewById<android.view.View>(R.id.unInstall_btn)!!.performClick()
        // With nothing checked, no activity is started.
        assertNull(app.nextStartedActivity)

        val list = page(activity, 0)
        names(list)
        // Checks the third row. The names(list) call above created the rows.
        list.getChildAt(2).findViewById<CheckBox>(R.id.app_select)!!.isChecked = true
        activity.findViewById<android.view.View>(R.id.unInstall_btn)!!.performClick()
        // Exactly one activity is started, carrying the checked app's package in its data. The
        // null that follows shows no second one was started.
        assertEquals("com.example.notes", app.nextStartedActivity.data.toString())
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun selectedSizeAddsCheckedAppsAndDropsUnchecked() {
        val activity = open()
        val list = page(activity, 0)
        names(list)
        val size = activity.findViewById<TextView>(R.id.unInstall_btn_size)!!
        list.getChildAt(1).findViewById<CheckBox>(R.id.app_select)!!.isChecked = true
        list.getChildAt(2).findViewById<CheckBox>(R.id.app_select)!!.isChecked = true
        // Rows 1 and 2 together show 1.2 MB. Unchecking row 1 leaves 300 kB, row 2's size alone.
        assertEquals("1.2 MB", size.text.toString())
        list.getChildAt(1).findViewById<CheckBox>(R.id.app_select)!!.isChecked = false
        assertEquals("300 kB", size.text.toString())
    }
}
