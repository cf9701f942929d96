/*
 * Runs AppAliveWork through WorkManager under Robolectric and checks its stored record, its error
 * report and its rescheduling. The test initializes the component holder, MMKV and TestWork, and
 * records every reportError call from EventBroadcaster. It also gives the active network the
 * internet and validated capabilities. After WorkScheduler.scheduleAppAlive(0L), it polls the
 * works tagged with the AppAliveWork class name for up to 5 s, until one has succeeded and another
 * is enqueued.
 */
package workers

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.base.di.AppComponentHolder
import app.data.EventBroadcaster
import app.navigation.EventTracker
import app.proxy.work.WorkScheduler
import com.tencent.mmkv.MMKV
import com.tz.gg.appproxy.wk.AppAliveWork
import core.common.data.base.record.store.ApiProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import tools.TestWork

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AliveWorkTest {

    @Test
    fun aliveWorkCountsTheDayReportsItAndQueuesTheNextDay() {
        val context: Application = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(context)
        MMKV.initialize(context)
        TestWork.init(context)
        val reported = mutableListOf<String>()
        // Only reportError calls are recorded; track calls are ignored.
        EventBroadcaster.addListener(object : EventTracker {
            override fun track(event: String, param: Map<String, String>) = Unit
            override fun reportError(msg: String) { reported.add(msg) }
        })

        // the work needs a network
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })

        // A delay of 0, so the first run can start at once.
        WorkScheduler.scheduleAppAlive(0L)
        val works = WorkManager.getInstance(context)
        val states = { works.getWorkInfosByTag(AppAliveWork::class.java.name).get().map { it.state } }
        // Both states must show up, which takes two separate work entries under the same tag.
        val done = { states().containsAll(listOf(WorkInfo.State.SUCCEEDED, WorkInfo.State.ENQUEUED)) }
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // After one run, the record stored under RECORD_KEY counts 1, and exactly one error was
        // reported.
        assertEquals(1, ApiProvider.load(AppAliveWork.RECORD_KEY)?.count)
        assertEquals(1, reported.size)
        // the run for the next day waits in the queue
        assertTrue(WorkInfo.State.ENQUEUED in states())
    }
}
