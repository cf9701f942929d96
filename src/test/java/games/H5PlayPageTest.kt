/*
 * Tests the H5 game path. H5PlayLauncher starts WebDrawActivity, which puts a WebView in its
 * container, and DensityUtil converts dp using display density alone.
 * WebDrawActivity.WebDrawListener handles calls from the game page: tracking events, answering
 * ad-slot checks and closing the page. Events reach the test through an EventTracker added to
 * EventBroadcaster.
 */
package games

import android.app.Application
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import ads.web.WebDrawActivity
import app.base.di.AppComponentHolder
import app.data.EventBroadcaster
import app.h5.play.H5PlayLauncher
import app.h5.play.ViewIds
import app.navigation.EventTracker
import app.popup.util.DensityUtil
import com.libVigame.draw.WbWebDraw
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class H5PlayPageTest {

    @Test
    fun theGameEntryOpensTheGamePageWithItsWebView() {
        AppComponentHolder.init(RuntimeEnvironment.getApplication())
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // canPlay must return true and, as a side effect, start the game activity from the given
        // one.
        assertTrue(H5PlayLauncher().canPlay(from))

        // nextStartedActivity hands back the intent the shadow recorded, so the page is built from
        // exactly what the launcher sent.
        val started = shadowOf(from).nextStartedActivity
        assertEquals(WebDrawActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(WebDrawActivity::class.java, started).setup().get()
        val container = page.findViewById<FrameLayout>(ViewIds.webViewContainer)!!
        // The web view must be the container's first child.
        assertTrue(container.getChildAt(0) is WebView)
    }

    @Test
    @Config(fontScale = 1.5f)
    fun theGamePagesDpAreScreenPixelsWhateverTheFontSize() {
        val app = RuntimeEnvironment.getApplication()
        // The expected value rounds density times dp; at density 1.0 that is 24, where a
        // font-scaled conversion at 1.5 would give 36.
        assertEquals((24 * app.resources.displayMetrics.density + 0.5f).toInt(), DensityUtil.dp2px(app, 24))
    }

    @Test
    fun gameCallsForwardEventsRefuseUnknownAdSlotsAndClose() {
        AppComponentHolder.init(RuntimeEnvironment.getApplication())
        val page = Robolectric.buildActivity(WebDrawActivity::class.java).setup().get()
        val listener = WebDrawActivity.WebDrawListener(page, WbWebDraw(page))
        val events = ArrayList<String>()
        EventBroadcaster.addListener(object : EventTracker {
            override fun track(event: String, params: Map<String, String>) {
                // Each event is stored as its name followed by the params map's text, e.g.
                // level_done{level=3}.
                events.add(event + params)
            }

            override fun reportError(msg: String) {}
        })

        listener.ooOOO0O0("level_done", mapOf("level" to "3"))
        // A call with an empty event name must track nothing, so only the first call shows up.
        listener.ooOOO0O0("", mapOf("level" to "4"))
        assertEquals(listOf("level_done{level=3}"), events)

        // A slot with no rule must be refused.
        assertFalse(listener.ooOoooO("slot-without-rule"))

        // o000ooOO must finish the game page.
        listener.o000ooOO()
        assertTrue(page.isFinishing)
    }
}
