/*
 * Runs the real news page inside a plain FragmentActivity and checks the feed fragment's paging
 * and its empty view. The dispatcher answers every tab request with one tab, Local. It answers
 * each other request with the next entry of pages, counted by served, or with an empty list once
 * pages runs out. openFeed builds the activity, creates the news fragment through NewsPageFactory
 * and follows the child fragments down to the NewsFeedFragment. tearDown destroys the activity and
 * waits for loads to finish before it stops the server.
 */
package news

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.fragment.app.FragmentActivity
import app.autosize.AutoSizeInitializer
import app.drama.page.NewsMultiFragment
import app.news.cache.NewsCacheManager
import app.news.feed.listener.NewsFeedFragment
import app.news.host.NewsPageFactory
import app.ui.screen.host.PageFragmentHost
import app.ui.screen.host.model.MediaItem
import com.tencent.mmkv.MMKV
import com.vellafen.vest.blue47wifi.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsFeedTest {

    private val server = MockWebServer()
    /**
     * Counts the message replies served. getAndIncrement runs on the server's dispatch thread,
     * hence the atomic counter.
     */
    private val served = AtomicInteger()
    @Volatile private var pages = listOf<String>()
    /**
     * Kept so tearDown can destroy the activity the test opened. It stays null if no feed was
     * opened.
     */
    private var controller: ActivityController<FragmentActivity>? = null

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.queryParameter("vgtype") == "getTab") {
                    MockResponse().setBody("""{"code":0,"data":[{"name":"Local","c":"l1","available":true}]}""")
                } else {
                    // Past the end of pages the reply is an empty list, and that is what ends
                    // paging. With two pages, for example, the third message request gets [].
                    MockResponse().setBody("""{"data":{"data":${pages.getOrElse(served.getAndIncrement()) { "[]" }}}}""")
                }
        }
        server.start(NewsTabsTest.NEWS_PORT)
        System.setProperty("news.api.url", server.url("/").toString())
        AutoSizeInitializer.appContext = RuntimeEnvironment.getApplication()
        // MMKV is initialised with this test's application before any page opens.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        startSession()
        // The shared cache manager's last tab index is reset, as in the other news tests.
        NewsCacheManager.instance.lastTabIndex = -1
    }

    @After
    fun tearDown() {
        // the pages go, with the loads they keep running, before the server does
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("news.api.url")
        PageFragmentHost.instance.delegate = null
        endSession()
        // The cache manager's private loading flag must clear before the server stops, so that a
        // load still in flight does not reach a closed port.
        val loading = NewsCacheManager::class.java.getDeclaredField("loading").apply { isAccessible = true }
        idleUntil { !(loading.get(NewsCacheManager.instance) as AtomicBoolean).get() }
        server.shutdown()
    }

    @Test
    fun aTabsFeedListsItsNewsAndLoadsTheNextPageAtTheEndUntilThereIsNoMore() {
        pages = listOf(
            """[{"title":"first","url":"http://localhost/1","from":"x"},{"title":"photos","url":"http://localhost/2","imageUrls":["a","b","c"]}]""",
            """[{"title":"more","url":"http://localhost/3","from":"y"}]"""
        )
        val feed = openFeed()
        val list = feed.binding.recyclerView
        val refresh = feed.binding.refreshLayout

        // each time the list is laid out with its end in sight, the next page is asked for
        val exactly = View.MeasureSpec.EXACTLY
        idleUntil {
            // No window drives layout here, so every round measures and lays the list out by hand
            // at 1000 by 2000. The wait ends when the refresh layout reports NO_MORE.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, exactly), View.MeasureSpec.makeMeasureSpec(2000, exactly))
            list.layout(0, 0, 1000, 2000)
            refresh.loadState == XSwipeRefreshLayout.LoadState.NO_MORE
        }

        // Three message requests were served: page one, page two, and the empty third reply that
        // set NO_MORE.
        assertEquals(3, served.get())
        // the first page's three-image item is put on top, the next page goes below
        assertEquals(listOf("photos", "first", "more"), feed.adapter.rows.map { (it as MediaItem).headline })
        // The top row uses the three-image layout, whose title view id differs from the plain
        // row's title_text.
        assertEquals("photos", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.title_view)!!.text.toString())
        assertEquals("more", list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.title_text)!!.text.toString())
        // with no more to load, the closing row's spinner goes
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, exactly), View.MeasureSpec.makeMeasureSpec(2000, exactly))
        list.layout(0, 0, 1000, 2000)
        // Position 3 is the row after the three news items.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(3)!!.itemView.visibility)
    }

    @Test
    fun anEmptyFirstAnswerShowsTheEmptyViewAndATapOnItLoadsAgain() {
        // The first reply is empty. The second reply, served after the tap, holds one item.
        pages = listOf("[]", """[{"title":"late","url":"http://localhost/4","from":"x"}]""")
        val feed = openFeed()
        val empty = feed.binding.base.emptyView
        idleUntil { empty.visibility == View.VISIBLE }

        // The tap asks for the first page again, and served has moved on to the second entry of
        // pages.
        empty.performClick()
        idleUntil { feed.adapter.rows.isNotEmpty() }
        assertEquals(View.GONE, empty.visibility)
        assertEquals(listOf("late"), feed.adapter.rows.map { (it as MediaItem).headline })
    }

    private fun openFeed(): NewsFeedFragment {
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        PageFragmentHost.instance.delegate = NewsPageFactory()
        // createFragment goes through the delegate set on the line above, so that order must hold.
        val news = PageFragmentHost.instance.createFragment(0, "")!!
        controller!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, news).commitNow()
        // The news fragment adds its NewsMultiFragment child later, and that page adds the feed
        // later still. Each level is awaited before single() is called on it.
        idleUntil { news.childFragmentManager.fragments.isNotEmpty() }
        val page = news.childFragmentManager.fragments.single() as NewsMultiFragment
        idleUntil { page.childFragmentManager.fragments.isNotEmpty() }
        return page.childFragmentManager.fragments.single() as NewsFeedFragment
    }
}
