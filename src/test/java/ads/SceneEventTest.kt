/*
 * Checks that calls on three EventTracker facades in different packages all reach a listener
 * registered with EventBroadcaster. Recorder stores each track call as the event name with its
 * params, and each reportError as the message with an empty map. The final list therefore shows
 * the order and shape of everything that arrived. A second Recorder is registered but never read;
 * the assertion on the first shows that each call reaches it once even with another listener
 * present.
 */
package ads

import app.data.EventBroadcaster
import app.navigation.EventTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SceneEventTest {

    /**
     * Keeps calls in arrival order. A reportError entry looks the same as a track call with no
     * params.
     */
    class Recorder : EventTracker {
        val events = ArrayList<Pair<String, Map<String, String>>>()
        override fun track(event: String, param: Map<String, String>) {
            events.add(event to param)
        }

        override fun reportError(msg: String) {
            events.add(msg to emptyMap())
        }
    }

    @Test
    fun sceneWidgetAndNotificationEventsReachTheRegisteredListenerOnce() {
        val recorder = Recorder()
        EventBroadcaster.addListener(recorder)
        // A separate instance, so its events cannot end up in recorder's list.
        EventBroadcaster.addListener(Recorder())

        app.scene.analytics.EventTracker.reportEvent("location", "scan")
        app.scene.analytics.EventTracker.reportAdEvent("location", "confirm")
        app.scene.analytics.EventTracker.reportEvent(null, "scan")
        app.scenes.core.stats.EventTracker.reportEventById("true")
        app.core.common.base.stat.event.EventTracker.onEvent("weather")

        // One entry per call, five in all, in the same order as the calls above.
        assertEquals(
            listOf(
                "location" to mapOf("" to "scan"),
                "location" to mapOf("" to "confirm"),
                "" to mapOf("" to "scan"),
                "" to mapOf("" to "true"),
                "weather" to emptyMap(),
            ),
            recorder.events
        )
    }
}
