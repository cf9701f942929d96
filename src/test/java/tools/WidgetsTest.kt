/*
 * Checks two home-screen widgets through Robolectric's AppWidgetManager shadow. memoryInUse fakes
 * the ActivityManager memory figures so the memory widget shows a chosen percent. The first test
 * follows that value through the first draw, the enable broadcast that runs the refresh worker,
 * and a tap on the widget. The second checks the speed widget's progress bar range and that its
 * button starts the main activity.
 */
package tools

import android.app.ActivityManager
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.base.di.AppComponentHolder
import com.tencent.mmkv.MMKV
import org.robolectric.RuntimeEnvironment
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetProvider
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetUpdaterWork
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.vellafen.vest.blue47wifi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import widget.provider.WidgetProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetsTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val widgets = AppWidgetManager.getInstance(context)

    @Before
    fun setUp() {
        AppComponentHolder.init(context)
        MMKV.initialize(context)
        // Undelayed work runs inline, so the refresh worker's redraw is visible after one looper
        // drain.
        TestWork.init(context)
    }

    private fun memoryInUse(percent: Long) {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Total is 1000 and available is 1000 − percent × 10, so used over total is the percent:
        // for 75, availMem is 250 and 750 / 1000 is 75%.
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 1000; availMem = 1000 - percent * 10 })
    }

    /**
     * getViewFor gives the view built from the widget's latest RemoteViews, so it reflects each
     * redraw.
     */
    private fun percentShown(id: Int) = shadowOf(widgets).getViewFor(id).findViewById<TextView>(R.id.percent)!!.text.toString()

    @Test
    fun memoryWidgetShowsTheMemoryInUseAndItsWorkerKeepsItCurrent() {
        memoryInUse(75)
        // createWidget calls the provider's update for the new widget id, which draws the first
        // value.
        val id = shadowOf(widgets).createWidget(MemoryWidgetProvider::class.java, R.layout.scenes_widget_speed)
        assertEquals("75", percentShown(id))

        // enabling the widget starts the refresh work, which redraws it and queues its next run
        memoryInUse(40)
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(ComponentName(context, MemoryWidgetProvider::class.java)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("40", percentShown(id))

        // Looks for the worker's class name among the tags of work still in the ENQUEUED state.
        val queued = WorkManager.getInstance(context)
            .getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
        assertTrue(queued.any { MemoryWidgetUpdaterWork::class.java.name in it.tags })

        // a tap on the widget sends the refresh broadcast
        memoryInUse(90)
        // The click fires the pending intent set on rootView; the looper drain delivers it and the
        // widget redraws with 90.
        shadowOf(widgets).getViewFor(id).findViewById<android.view.View>(R.id.rootView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("90", percentShown(id))
    }

    @Test
    fun speedWidgetButtonsBringTheAppToTheFront() {
        val id = shadowOf(widgets).createWidget(WidgetProvider::class.java, R.layout.di2)
        val view = shadowOf(widgets).getViewFor(id)
        assertEquals(100, view.findViewById<android.widget.ProgressBar>(R.id.frk)!!.max)

        view.findViewById<android.view.View>(R.id.p6z)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(context).nextStartedActivity
        assertEquals("app.main.MainActivity", started.component?.className)
    }
}
