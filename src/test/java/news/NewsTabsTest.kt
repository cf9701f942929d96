/*
 * Tests the news page's tabs, their feeds and the tab badge view. The local server's dispatcher
 * returns two available tabs, Local and Sport. For a message request it returns two items named
 * after the ctype parameter: a plain one and a three-image one. setUp and tearDown follow the
 * other news tests, including the fixed NEWS_PORT and the wait on NewsCacheManager's loading flag
 * before the server stops. The tests that open pages destroy their activity before they return,
 * and the badge test checks that reattaching the view does not duplicate its layout.
 */
package news

import android.app.Application
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.autosize.AutoSizeInitializer
import app.drama.page.NewsMultiFragment
import app.news.NewsWebActivity
import app.news.cache.NewsCacheManager
import app.news.feed.listener.NewsFeedFragment
import app.news.host.NewsPageFactory
import app.ui.pager.factory.TabBadgeView
import app.ui.screen.host.PageFragmentHost
import com.tencent.mmkv.MMKV
import com.vellafen.vest.blue47wifi.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import java.util.concurrent.atomic.AtomicBoolean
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsTabsTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.queryParameter("vgtype") == "getTab") {
                    MockResponse().setBody("""{"code":0,"data":[{"name":"Local","c":"l1","available":true},{"name":"Sport","c":"s2","available":true}]}""")
                } else {
                    val tab = request.requestUrl!!.queryParameter("ctype")
                    // The titles carry the tab name, for example "Local news" and "Local photos",
                    // so an assert can tell which tab's request filled a list. The plain item's
                    // url ends in the tab name.
                    MockResponse().setBody("""{"data":{"data":[{"title":"$tab news","url":"http://localhost/$tab","from":"x"},{"title":"$tab photos","url":"http://localhost/p","imageUrls":["a","b","c"]}]}}""")
                }
        }
        server.start(NEWS_PORT)
        System.setProperty("news.api.url", server.url("/").toString())
        AutoSizeInitializer.appContext = RuntimeEnvironment.getApplication()
        MMKV.initialize(RuntimeEnvironment.getApplication())
        startSession()
        NewsCacheManager.instance.lastTabIndex = -1
    }

    @After
    fun tearDown() {
        System.clearProperty("news.api.url")
        PageFragmentHost.instance.delegate = null
        endSession()
        val loading = NewsCacheManager::class.java.getDeclaredField("loading").apply { isAccessible = true }
        // The wait for the private loading flag keeps a running load from reaching a stopped
        // server.
        idleUntil { !(loading.get(NewsCacheManager.instance) as AtomicBoolean).get() }
        server.shutdown()
    }

    @Test
    fun theNewsPageShowsTheServersTabsEachListsItsNewsAndARowOpensTheArticle() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        PageFragmentHost.instance.delegate = NewsPageFactory()
        val news = PageFragmentHost.instance.createFragment(0, "")!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, news).commitNow()
        idleUntil { news.childFragmentManager.fragments.isNotEmpty() }
        val page = news.childFragmentManager.fragments.single() as NewsMultiFragment

        // The tabs appear only after the tab reply has been answered and parsed, so the wait ends
        // when there are two.
        idleUntil { page.binding.tabLayout.tabCount == 2 }
        assertEquals(listOf("Local", "Sport"), (0..1).map { page.binding.tabLayout.getTabAt(it)!!.text.toString() })
        // the selected tab is bold; the tab that is left is plain again
        page.binding.tabLayout.getTabAt(1)!!.select()
        assertEquals(listOf(Typeface.NORMAL, Typeface.BOLD), (0..1).map { (page.binding.tabLayout.getTabAt(it)!!.customView as TextView).typeface?.style })
        // Local is selected again so that the feed checked below is the one on screen.
        page.binding.tabLayout.getTabAt(0)!!.select()

        // The test takes the first feed fragment to be Local's, and the titles asserted below
        // confirm that.
        val first = page.childFragmentManager.fragments.filterIsInstance<NewsFeedFragment>().first()
        val list = first.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // measure(0, 0) passes unspecified specs. layout then places the children so that
        // getChildAt returns rows.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // the first three-image item is put on top
        assertEquals("Local photos", list.getChildAt(0).findViewById<TextView>(R.id.title_view)!!.text.toString())
        val row = list.getChildAt(1)
        assertEquals("Local news", row.findViewById<TextView>(R.id.title_text)!!.text.toString())

        // Clicking the title starts NewsWebActivity. Robolectric records the start instead of
        // launching the activity, and the intent carries the plain item's url.
        row.findViewById<TextView>(R.id.title_text)!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(NewsWebActivity::class.java.name, opened.component!!.className)
        assertEquals("http://localhost/Local", opened.getStringExtra(""))
        // the pages go, with the loads they keep running, before the next news test's server takes the port
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withoutASessionTheNewsPageStaysUsableWithTheOtherFeedsChannels() {
        // the session answer never came: the program's start leaves the empty session
        endSession()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        PageFragmentHost.instance.delegate = NewsPageFactory()
        val news = PageFragmentHost.instance.createFragment(0, "")!!
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, news).commitNow()
        idleUntil { news.childFragmentManager.fragments.isNotEmpty() }
        val page = news.childFragmentManager.fragments.single() as NewsMultiFragment
        // the empty session's target is the other feed type: its channels (names hidden), not the news server's
        idleUntil { page.binding.loadingView.visibility == View.GONE }
        assertTrue(page.binding.tabLayout.tabCount > 0)
        // The tabs are there, yet requestCount is 0, so no call reached the news server.
        assertEquals(0, server.requestCount)
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The news tests in this package all start their server on NEWS_PORT, so only one of them can
     * hold it at a time.
     */
    companion object {
        // the news service is made once, for the server first named: every news test serves on this port
        const val NEWS_PORT = 18473
    }

    @Test
    fun aTabViewThatLeavesTheWindowAndComesBackHoldsOneCopyOfItsLayout() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The badge is set to 3 before the view is ever attached. The text must survive a detach
        // and a reattach.
        val tab = TabBadgeView(activity).apply { setBadge(3) }
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        content.addView(tab)
        content.removeView(tab)
        // The second attach must not inflate the layout again, so childCount stays at 1.
        content.addView(tab)
        assertEquals(1, tab.childCount)
        assertEquals("3", tab.findViewById<TextView>(R.id.badge_text)!!.text.toString())
    }
}
