/*
 * Runs the tabbed news feed fragment end to end against a MockWebServer whose dispatcher answers
 * by query parameter. A request with vgtype=getTab gets two tabs, or a 500 while tabsFail is set,
 * and any other request gets one item titled after its ctype. setUp sets the server URL and the
 * app singletons before startSession, and tearDown undoes them, so each test starts from the same
 * state. openFeed builds the feed through ConnectionStateMapper and attaches it to a fresh
 * activity. The tests then idle until tabs, pages and rows appear. RxJava errors are collected
 * rather than thrown, so the failure test can assert that none reached the global handler.
 */
package news

import ads.config.model.AdConfig2
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.autosize.AutoSizeInitializer
import app.base.di.AppComponentHolder
import app.battery.lock.rx.ConnectionStateMapper
import app.di.factories.TabNewsFeedFragment
import app.di.factories.binding.WrongTipsDialogBinding
import app.di.factories.databinding.NfLayoutTabNewsFeedListBinding
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import app.di.factories.NewsFeedFragment
import com.tencent.mmkv.MMKV
import com.vellafen.vest.blue47wifi.R
import news.fragment.loader.FragmentHolder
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabNewsFeedTest {

    /**
     * A new server is made for each test and bound to the fixed NewsTabsTest.NEWS_PORT. The
     * shutdown in tearDown must run, or the next test cannot bind that port.
     */
    private val server = MockWebServer()
    private var controller: ActivityController<FragmentActivity>? = null
    @Volatile private var tabsFail = false
    /**
     * RxJava may report on any thread, so every access locks on the list itself.
     */
    private val uncaught = mutableListOf<Throwable>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.queryParameter("vgtype") == "getTab") {
                    if (tabsFail) MockResponse().setResponseCode(500) else MockResponse().setBody("""{"success":1,"result":[{"name":"Local","c":"l1"},{"name":"Sport","c":"s2"}]}""")
                } else {
                    val tab = request.requestUrl!!.queryParameter("ctype")
                    // An item's title is "<ctype> news", so a row showing "l1 news" proves the
                    // first tab's code, l1, was requested.
                    MockResponse().setBody("""{"result":{"res":[{"t":"$tab news","u":"http://localhost/$tab","f":"x"}]}}""")
                }
        }
        server.start(NewsTabsTest.NEWS_PORT)
        System.setProperty("news.api.url", server.url("/").toString())
        AutoSizeInitializer.appContext = RuntimeEnvironment.getApplication()
        AppComponentHolder.init(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        startSession()
        // The handler is set after startSession, so only errors raised from this point on are
        // collected.
        RxJavaPlugins.setErrorHandler { synchronized(uncaught) { uncaught.add(it) } }
    }

    @After
    fun tearDown() {
        // The activity is destroyed and the looper idled before the server shuts down, so any work
        // this posts runs while the server still answers.
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("news.api.url")
        endSession()
        RxJavaPlugins.setErrorHandler(null)
        server.shutdown()
    }

    private fun openFeed(): TabNewsFeedFragment {
        // Asks the mapper for type 1 and casts the result; the test relies on that type yielding a
        // TabNewsFeedFragment.
        val feed = ConnectionStateMapper().apply(1, FragmentHolder.Options2(AdConfig2(), false, false)) as TabNewsFeedFragment
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // commitNow attaches the feed at once, so its view and binding exist when openFeed
        // returns.
        controller!!.get().supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()
        return feed
    }

    @Test
    fun theTabbedFeedShowsTheServersTabsAndTheFirstTabsNews() {
        val feed = openFeed()
        val binding = feed.binding as WrongTipsDialogBinding
        idleUntil { binding.tabLayout.tabCount == 2 }
        // Each tab's label is read from its custom TextView, in the order the server listed the
        // tabs.
        assertEquals(listOf("Local", "Sport"), (0..1).map { (binding.tabLayout.getTabAt(it)!!.customView as TextView).text.toString() })

        idleUntil { feed.childFragmentManager.fragments.isNotEmpty() }
        val page = feed.childFragmentManager.fragments.filterIsInstance<NewsFeedFragment>().first()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // the first fill was page 0; loading more asks for page 1
        assertEquals(0, page.viewModel.page)
        // load(false) asks for the next page; once it completes, the page counter goes from 0 to
        // 1.
        page.viewModel.load(false)
        idleUntil { page.viewModel.page != 0 }
        assertEquals(1, page.viewModel.page)
        // The RecyclerView is measured and laid out by hand so that it creates child views; before
        // this, getChildAt has nothing to return.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals("l1 news", list.getChildAt(0).findViewById<TextView>(R.id.title)!!.text.toString())
        // a row's page route is hidden (empty): the tap leads nowhere and the feed stays
        list.getChildAt(0).performClick()
        assertEquals(null, shadowOf(controller!!.get()).nextStartedActivity)
    }

    @Test
    fun aFailedTabListLeavesTheFeedWithoutTabsAndItsTipHidden() {
        tabsFail = true
        val feed = openFeed()
        val binding = feed.binding as NfLayoutTabNewsFeedListBinding
        // The empty view starts out visible; the failed tab request must be what hides it.
        assertEquals(View.VISIBLE, binding.emptyView.visibility)
        // A null disposable marks that the tab request has ended and the failure has been handled.
        idleUntil { feed.disposable == null }
        assertEquals(0, binding.tabLayout.tabCount)
        assertEquals(View.GONE, binding.emptyView.visibility)
        // Comparing against an empty list puts any error that reached RxJava's global handler into
        // the failure message.
        assertEquals(listOf<Throwable>(), synchronized(uncaught) { uncaught.toList() })
    }
}
