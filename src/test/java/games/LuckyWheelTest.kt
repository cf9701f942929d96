package games

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.base.di.AppComponentHolder
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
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
class LuckyWheelTest {

    private val server = MockWebServer()
    private val saved = ArrayList<String>()

    @Before
    fun setUp() {
        AppComponentHolder.init(RuntimeEnvironment.getApplication())
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Nothing is saved on the reward server yet; saves are kept
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.method == "POST") {
                    saved.add(request.body.readUtf8())
                    MockResponse().setBody("{}")
                } else {
                    MockResponse().setResponseCode(404)
                }
        }
        server.start()
        System.setProperty("reward.api.url", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("reward.api.url")
        server.shutdown()
        RxJavaPlugins.reset()
    }

    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    private fun openWheel(): LotteryFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = LotteryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleMain()
        return fragment
    }

    @Test
    fun aSpinUsesOneChanceCountsTowardsTheFirstPrizeAndIsSaved() {
        val wheel = openWheel()
        assertEquals(30, wheel.viewModel.spinCount.value)

        wheel.binding.root.findViewById<View>(R.id.spin_button).performClick()
        idleMain()

        assertEquals(29, wheel.viewModel.spinCount.value)
        assertEquals(1, wheel.viewModel.model.value!!.awards[0].current)
        assertTrue(wheel.viewModel.uiStateData.value!!.weight in listOf(60, 15, 25))
        assertTrue(saved.last(), saved.last().contains("\"maxCount\":29"))
    }

    @Test
    fun withoutAConnectionASpinIsNotUsed() {
        val wheel = openWheel()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)

        wheel.binding.root.findViewById<View>(R.id.spin_button).performClick()
        idleMain()

        assertEquals(30, wheel.viewModel.spinCount.value)
        assertTrue(saved.isEmpty())
    }
}
