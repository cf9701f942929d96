/*
 * Drives the news page host's auth load against a local server on the shared news port and checks
 * what NewsCacheManager keeps. setUp points the news.api.url property at the server, starts a
 * session and installs NewsPageFactory as the host's delegate; tearDown undoes these steps. load
 * calls requestAuth and pumps the main looper until the callback fires or ten seconds pass.
 * Replies are served in the order they were enqueued, so each test queues exactly the tab and
 * message answers its loads ask for.
 */
package news

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.autosize.AutoSizeInitializer
import app.model2.ActionConsumer
import app.news.cache.NewsCacheManager
import app.news.fragment.NewsContainerFragment
import app.news.host.NewsPageFactory
import app.ui.screen.host.PageFragmentHost
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import app.ui.screen.host.RequestBuilder
import app.scale.ScaleState
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsCacheTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start(NewsTabsTest.NEWS_PORT)
        System.setProperty("news.api.url", server.url("/").toString())
        AutoSizeInitializer.appContext = RuntimeEnvironment.getApplication()
        startSession()
        PageFragmentHost.instance.delegate = NewsPageFactory()
        // NewsCacheManager.instance lives on across the tests in this process, so its last tab
        // index is reset before each one.
        NewsCacheManager.instance.lastTabIndex = -1
    }

    @After
    fun tearDown() {
        System.clearProperty("news.api.url")
        PageFragmentHost.instance.delegate = null
        endSession()
        server.shutdown()
    }

    private fun load(): Boolean? {
        var result: Boolean? = null
        var done = false
        // The callback writes result and done. The loop ends on done or after ten seconds, and on
        // a timeout load returns null.
        PageFragmentHost.instance.requestAuth(ActionConsumer { result = it; done = true })
        val deadline = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result
    }

    @Test
    fun newsPageHostLoadsTheFirstTabAndKeepsItUntilTheIntervalPasses() {
        // no tab switched on: nothing is cached
        server.enqueue(MockResponse().setBody("""{"code":0,"data":[{"name":"Sport","c":"s2","available":false}]}"""))
        assertEquals(false, load())

        server.enqueue(MockResponse().setBody(
            """{"code":0,"data":[{"name":"Sport","c":"s2","available":false},{"name":"Local","c":"l1","available":true}]}"""
        ))
        server.enqueue(MockResponse().setBody(
            """{"data":{"data":[{"title":"A","url":"http://localhost/a","from":"x","imageUrls":["i1","i2","i3"]},{"title":"B","url":"http://localhost/b","from":"y"}]}}"""
        ))
        // With Local switched on, this load asks for the tabs and then for Local's messages.
        // Together with the first load's tab request, that makes three requests.
        assertEquals(true, load())

        assertEquals("getTab", server.takeRequest().requestUrl!!.queryParameter("vgtype"))
        assertEquals("getTab", server.takeRequest().requestUrl!!.queryParameter("vgtype"))
        val messages = server.takeRequest().requestUrl!!
        assertEquals("getMsg", messages.queryParameter("vgtype"))
        // The messages request names the tab by its name, Local, and not by its other field.
        assertEquals("Local", messages.queryParameter("ctype"))

        // cache(0, "Local") reads back what the load stored for index 0 and that tab.
        val items = runBlocking { NewsCacheManager.instance.cache(0, "Local") }!!
        assertEquals(listOf("A", "B"), items.map { it.headline })
        assertEquals(listOf("http://localhost/a", "http://localhost/b"), items.map { it.title })
        // The item with three images gets type 1 and the plain one type 0, kept in the server's
        // order.
        assertEquals(listOf(1, 0), items.map { it.type })

        // same mode within the refresh interval: no new request
        assertEquals(false, load())
        assertEquals(3, server.requestCount)

        val page = PageFragmentHost.instance.createFragment(0, "Local")
        assertTrue(page is NewsContainerFragment)
        assertEquals("Local", page!!.requireArguments().getString(""))
    }

    @Test
    fun onceTheIntervalHasPassedTheTabsAndItemsAreFetchedAgain() {
        val tabs = """{"code":0,"data":[{"name":"Local","c":"l1","available":true}]}"""
        server.enqueue(MockResponse().setBody(tabs))
        server.enqueue(MockResponse().setBody("""{"data":{"data":[{"title":"A","url":"http://localhost/a","from":"x"}]}}"""))
        assertEquals(true, load())

        // An interval of 0 makes the cached data stale at once, so the next load fetches the tabs
        // and the messages again. RequestBuilder.instance is shared, so the finally block puts the
        // interval back for later tests.
        RequestBuilder.instance.timeoutMillis = 0
        try {
            server.enqueue(MockResponse().setBody(tabs))
            server.enqueue(MockResponse().setBody("""{"data":{"data":[{"title":"C","url":"http://localhost/c","from":"x"}]}}"""))
            assertEquals(true, load())
            // Each fetching load makes two requests, tabs then messages, so two loads give 4.
            assertEquals(4, server.requestCount)
            // The new reply replaces the stored items rather than adding to them.
            assertEquals(listOf("C"), runBlocking { NewsCacheManager.instance.cache(0, "Local") }!!.map { it.headline })
        } finally {
            RequestBuilder.instance.timeoutMillis = 180_000L
        }
    }

    @Test
    fun aSessionsNewsSettingsGoWithTheNewsRequestsAndSetTheNewsTextSize() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":[]}"""))
        // This second startSession replaces setUp's session with one that carries appid and
        // newsFont. startSession clears the delegate, so it is set again on the next line.
        startSession("""{"sdkType":"feed","appid":"a1","newsFont":"0"}""")
        PageFragmentHost.instance.delegate = NewsPageFactory()
        // The tab reply is an empty list, so the load reports false.
        assertEquals(false, load())
        // the news provider's load asks the server with the session's target
        assertEquals("getTab", server.takeRequest(10, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("vgtype"))
        // The session's appid becomes the key of the current request.
        assertEquals("a1", RequestBuilder.instance.current!!.key)
        // news font 0 is the smallest of the three text sizes
        assertEquals(1, ScaleState.instance.scaleData.get())
        // ScaleState.instance outlives this test, so it is set to 2 once the check is done.
        ScaleState.instance.scaleData.set(2)
        val loading = NewsCacheManager::class.java.getDeclaredField("loading").apply { isAccessible = true }
        // The private loading flag is read by reflection. The test waits for it to clear so that
        // no load is still running when tearDown shuts the server.
        idleUntil { !(loading.get(NewsCacheManager.instance) as AtomicBoolean).get() }
    }
}
