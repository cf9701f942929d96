/*
 * Robolectric tests for three shared pieces: click debouncing run on a virtual clock, a read-back
 * of a long from BatteryStore, and event fan-out to EventTracker listeners. Each test sets up its
 * own state, and the Rx scheduler hook from the click test is removed after every test.
 */
package shared

import android.app.Application
import android.view.View
import app.battery.store.BatteryStore
import app.data.EventBroadcaster
import app.navigation.EventTracker
import app.network.ui.ClickDebouncer
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedBasesTest {

    /**
     * Clears the computation scheduler handler so the TestScheduler set by the click test does not
     * carry into later tests in the same run.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun singleClickTakesTheFirstAndIgnoresRepeatsWithinHalfASecond() {
        val clock = TestScheduler()
        // The test expects the debouncer's timing to run on the computation scheduler, so it only
        // moves when advanceTimeBy moves it. The handler is set before debounceClicks is called.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        ClickDebouncer.debounceClicks(view) { clicks++ }

        view.performClick()
        view.performClick()
        // At 499 ms the window is still open, so the third click is dropped and the count stays at
        // one.
        clock.advanceTimeBy(499, TimeUnit.MILLISECONDS)
        view.performClick()
        assertEquals(1, clicks)

        // Two more milliseconds put the clock at 501 ms, past the 500 ms window, so the next click
        // counts.
        clock.advanceTimeBy(2, TimeUnit.MILLISECONDS)
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun storeReadsBackWhatWasWritten() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        BatteryStore.getInstance().writeSecondLong(1_700_000_000_000L)
        assertEquals(1_700_000_000_000L, BatteryStore.getInstance().readSecondLong())
    }

    @Test
    fun eventsReachEachListenerClassOnce() {
        val seen = mutableListOf<String>()
        class First : EventTracker {
            override fun track(event: String, params: Map<String, String>) { seen += "first:$event" }
            override fun reportError(msg: String) {}
        }
        class Second : EventTracker {
            override fun track(event: String, params: Map<String, String>) { seen += "second:$event" }
            override fun reportError(msg: String) {}
        }
        EventBroadcaster.addListener(First())
        // This is a second instance of First. The expected list has only one first:open, so
        // listeners of the same class must be counted once.
        EventBroadcaster.addListener(First())
        EventBroadcaster.addListener(Second())

        EventBroadcaster.track("open", mapOf("from" to "test"))

        // The comparison is on the whole list, so it also requires First to be called before
        // Second, in the order they were registered.
        assertEquals(listOf("first:open", "second:open"), seen)
    }
}
