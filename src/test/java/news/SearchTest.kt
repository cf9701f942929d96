/*
 * Tests the search view model and the search page under Robolectric against a MockWebServer. The
 * hot-word test sends SearchViewModel.loadHotwords through a failed reply, then a twelve-word
 * reply, then a call served from the kept words, and counts the server requests. The page test
 * builds SearchActivity and waits for its first hot-word load to settle. It then submits a keyword
 * and checks the result fragment that replaces the search page. Both tests share one server,
 * started once in the companion object, because its URL is passed on through a system property.
 */
package news

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.autosize.AutoSizeInitializer
import app.search.page.SearchActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.module.dazibao.ui.search.SearchResultFragment
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.feature.content.module.databinding.SearchingLayoutBinding
import search.viewmodel.SearchFragment
import search.viewmodel.SearchViewModel
import search.viewmodel.loadHotwords

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchTest {

    companion object {
        // the hot-word service is made once, with the server named then: one server for all the tests
        private val server = MockWebServer().apply {
            start()
            System.setProperty("search.api.url", url("/").toString())
        }
    }

    @Before
    fun setUp() {
        // This is set before each test so that code reading AutoSizeInitializer.appContext finds
        // the Robolectric application.
        AutoSizeInitializer.appContext = RuntimeEnvironment.getApplication()
    }

    @Test
    fun hotWordsComeFromTheServerAtMostTenAndAreKeptForAnHour() {
        val model = SearchViewModel()
        // Requests are counted from this point because the shared server may already have served
        // the other test; only the difference is asserted.
        val asked = server.requestCount

        // the server fails and nothing is kept yet: no hot words
        server.enqueue(MockResponse().setResponseCode(500))
        runBlocking { model.loadHotwords() }
        assertTrue(model.mutableHotwords.value!!.isEmpty)

        // This builds twelve entries, w1 to w12, with searches 1 to 12. The assertion below
        // expects only w1 to w10 in the server's order, so the list is cut to ten.
        val words = (1..12).joinToString(",") { """{"keyword":"w$it","searches":$it}""" }
        server.enqueue(MockResponse().setBody("""{"success":1,"result":{"topwords":[$words]}}"""))
        runBlocking { model.loadHotwords() }
        // Runs anything the load queued on the main looper, so mutableHotwords holds the new list
        // when it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals((1..10).map { "w$it" }, model.mutableHotwords.value!!.data!!.map { it.query })

        // within the hour the kept words are used without asking the server
        runBlocking { model.loadHotwords() }
        assertEquals(10, model.mutableHotwords.value!!.data!!.size)
        // Three loads made two requests, the 500 and the twelve-word reply. The third load was
        // served from the kept list.
        assertEquals(2, server.requestCount - asked)
        assertEquals("/mobile_v2/buzz/hotspot", server.takeRequest().path)
    }

    @Test
    fun searchPageOpensTheResultPageForTheTypedKeyword() {
        ARouter.init(RuntimeEnvironment.getApplication())
        // A failing reply is queued for the hot-word load the page starts, so the wait below ends
        // on an empty result.
        server.enqueue(MockResponse().setResponseCode(500))
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val searchPage = activity.supportFragmentManager.fragments.single() as SearchFragment
        val input = searchPage.binding as SearchingLayoutBinding
        val model = ViewModelProvider(activity).get(SearchViewModel::class.java)
        // Polls for up to ten seconds until the first hot-word result is set. The short real sleep
        // between looper idles lets work on other threads go forward.
        val deadline = System.currentTimeMillis() + 10_000
        while (model.mutableHotwords.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // The padded input must come out trimmed to "wifi", both in the view model and as the URL
        // loaded by the result page's WebView.
        input.searchInput.setText(" wifi ")
        input.searchBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // single() also proves that the result page replaced the search page rather than being
        // stacked over it.
        val page = activity.supportFragmentManager.fragments.single() as SearchResultFragment
        assertEquals("wifi", model.keyword.value)
        assertEquals("wifi", shadowOf(page.binding.webView).lastLoadedUrl)
    }
}
