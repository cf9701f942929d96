/*
 * Drives the ad flow pages under Robolectric. Each test builds a page or activity from a default
 * Settings2.Rule and attaches it to a real FragmentActivity through host. It then drains the main
 * looper and checks that, with no ad to show, the flow closes its host. The closed counter is
 * bumped by onClose, which the page factories receive as their close callback, so a test can count
 * how often a flow reported its end. The last test empties the shared BatchQueue.pending list
 * before flushing, because that list outlives any single test.
 */
package ads

import ad.flow.fragment.action.PlaqueFragmentCreator
import ad.flow.fragment.close.AdFragment
import ad.flow.fragment.close.FlowPageProvider
import ads.config.model.Settings2
import ads.config.model.TaskInfo
import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ad.core.nav.callback.CloseCallback
import app.ads.pipeline.tasks.BatchQueue
import app.base.di.AppComponentHolder
import app.dialog.DialogActivity
import app.flow.dispatch.FlowFactory
import app.navigation.launch.LaunchBuilder
import com.tencent.mmkv.MMKV
import com.tz.gg.zz.ul.style.plaque.AdPFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlowPagesTest {

    /**
     * JUnit makes a new test instance for every test method, so this count starts at 0 in each
     * test and only reflects calls made during that test.
     */
    private var closed = 0

    private val onClose = object : CloseCallback {
        override fun onClose() {
            closed++
        }
    }

    /**
     * commitNow adds the page at once, so its view exists on return. Idling the main looper then
     * runs the work the page posted, such as deciding to close, before the caller asserts
     * anything.
     */
    private fun host(page: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aFlowRuleOpensItsAdPageWhichClosesWhenNoAdFills() {
        AppComponentHolder.init(RuntimeEnvironment.getApplication())
        val rule = Settings2.Rule()
        val factory = FlowFactory.create(FlowFactory.FlowRequest(rule, "home", "", true))
        assertTrue(factory is FlowPageProvider)
        val page = factory!!.createFragment(rule, onClose)!!
        assertTrue(page is AdFragment)
        // attachHost writes the launch settings into the builder. The asserted 17 and reuseTask
        // are pinned as values only; the test does not depend on what they mean elsewhere.
        val launch = LaunchBuilder(RuntimeEnvironment.getApplication(), page).also { factory.attachHost(it) }
        assertEquals(17, launch.transition)
        assertTrue(launch.reuseTask)

        val activity = host(page)
        assertTrue(page.view != null)
        // the ad facade has no ad to show: the page closes its host
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theInterstitialSequenceSkipsStepsWithoutAdsThenClosesTheFlow() {
        val rule = Settings2.Rule()
        // Built straight from a request, with no AppComponentHolder.init in this test, so the
        // plaque page must be creatable without the app component.
        val page = PlaqueFragmentCreator(FlowFactory.FlowRequest(rule, "home", "", true)).createFragment(rule, onClose)
        assertTrue(page is AdPFragment)

        val activity = host(page)
        // Exactly one close: the whole sequence reports its end once, not once per skipped step.
        assertEquals(1, closed)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFlowHostLaunchedWithoutItsPageClosesAndStopsQuietly() {
        AppComponentHolder.init(RuntimeEnvironment.getApplication())
        // Launched with no intent extras. setup() runs create, start and resume, and the activity
        // must already be finishing by the time it returns.
        val controller = Robolectric.buildActivity(DialogActivity::class.java).setup()
        assertTrue(controller.get().isFinishing)
        // Drives the rest of the lifecycle so teardown of a host that never got its page is
        // exercised too; any throw here fails the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun theSessionsTasksWaitInTheQueueWhenTheirShowTimesCantBeAsked() {
        AppComponentHolder.init(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val tasks = listOf(TaskInfo(), TaskInfo())
        // Clears under the same lock the assertion below takes, so the list holds only what this
        // flush adds.
        synchronized(BatchQueue.pending) { BatchQueue.pending.clear() }

        // no time server answers here: each task stays queued for the flow pages, and the flush ends
        runBlocking { BatchQueue.BatchFlushTask(tasks).flushItems() }
        // List equality checks both count and order: the two tasks are still pending, in the order
        // they were passed.
        assertEquals(tasks, synchronized(BatchQueue.pending) { BatchQueue.pending.toList() })
    }
}
