/*
 * Tests WebViewController and the PageLoadWebViewClient it installs on a Robolectric WebView.
 * setupWebView must run first, since each test then takes the installed client from the shadow and
 * calls its callbacks directly instead of loading real pages. The client's hadError flag decides
 * whether onPageFinished publishes a list event or an error event through pageFinishedState.
 * reloadLastUrl and onPageStarted both put that flag back to 0.
 */
package news

import android.app.Application
import android.webkit.WebView
import app.core.state.WifiApEvent
import app.routing.navigation.PageCallback
import app.routing.navigation.PageLoadWebViewClient
import app.routing.navigation.WebViewController
import androidx.lifecycle.LifecycleOwner
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebPageModelTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own WebView and client.
     */
    private val webView = WebView(RuntimeEnvironment.getApplication())

    @Test
    fun reloadGoesBackToTheSavedUrlAndClearsTheError() {
        val model = WebViewController()
        model.setupWebView(webView, null, null, false)
        model.setCurrentUrl("http://localhost/saved")
        val client = shadowOf(webView).webViewClient as PageLoadWebViewClient
        // Simulates a failed load so the test can see the reload set the flag back to 0.
        client.hadError = 1

        model.reloadLastUrl(webView)

        assertEquals("http://localhost/saved", shadowOf(webView).lastLoadedUrl)
        assertEquals(0, client.hadError)
    }

    @Test
    fun pageResultIsPublishedAsDoneOrFailed() {
        val model = WebViewController()
        val loaded = mutableListOf<String>()
        // The callback records every finished URL, including those that ended in error.
        model.setupWebView(webView, null, object : PageCallback {
            override fun onSetup(context: Context, lifecycleOwner: LifecycleOwner, webView: WebView) {}
            override fun onPageLoaded(webView: WebView, url: String) { loaded += url }
        }, false)
        val client = shadowOf(webView).webViewClient

        client.onPageFinished(webView, "http://localhost/ok")
        assertTrue(model.pageFinishedState.value is WifiApEvent.WifiApListEvent)

        (client as PageLoadWebViewClient).hadError = 1
        client.onPageFinished(webView, "http://localhost/bad")
        assertTrue(model.pageFinishedState.value is WifiApEvent.WifiApErrorEvent)
        assertEquals(listOf("http://localhost/ok", "http://localhost/bad"), loaded)
    }

    @Test
    fun aPageLoadedAfterAFailedOneIsPublishedAsDone() {
        val model = WebViewController()
        model.setupWebView(webView, null, null, false)
        val client = shadowOf(webView).webViewClient as PageLoadWebViewClient
        client.hadError = 1
        client.onPageFinished(webView, "http://localhost/bad")

        // onPageStarted for the next URL clears the error flag, so the next finish is reported as
        // done even though the previous page failed.
        client.onPageStarted(webView, "http://localhost/next", null)
        client.onPageFinished(webView, "http://localhost/next")

        assertTrue(model.pageFinishedState.value is WifiApEvent.WifiApListEvent)
    }

    @Test
    fun plainClientLoadsWebLinksAndKeepsLinksWhoseSchemeIsNotAllowed() {
        val model = WebViewController()
        model.setupWebView(webView, null, null, false)
        val client = shadowOf(webView).webViewClient

        // false lets the WebView load the link itself, while true means the client kept it. The
        // scheme check ignores case, as the HTTPS link shows, and a relative path is let through.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://localhost/next"))
        assertFalse(client.shouldOverrideUrlLoading(webView, "HTTPS://localhost/next"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "intent://scan/#Intent;end"))
        assertFalse(client.shouldOverrideUrlLoading(webView, "relative/path"))
    }
}
