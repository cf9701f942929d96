/*
 * Runs one scratch card round on the scratch page against a mock server, which answers GETs with a
 * record holding limit 3 and accepts POSTs with an empty reply. Once the page has loaded, the
 * scratch button is pressed and three seconds of looper time pass. The test then expects one
 * chance used, a POST that saves limit 2, and a dialog added to the activity.
 */
package games

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.base.di.AppComponentHolder
import com.airbnb.lottie.LottieTask
import com.tencent.mmkv.MMKV
import com.mc.cpyr.module_mirorio.databinding.GameScratchFragmentMirorioBinding
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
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
import java.time.Duration
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScratchCardTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        AppComponentHolder.init(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Lottie loads compositions on this executor. Running each task at once lets the animation
        // exist before the button is pressed.
        LottieTask.EXECUTOR = Executor { it.run() }
        server.start()
        System.setProperty("reward.api.url", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("reward.api.url")
        server.shutdown()
        RxJavaPlugins.reset()
    }

    @Test
    fun scratchingACardUsesAChanceSavesTheRecordAndShowsAReward() {
        // The record's timestamp is taken at run time. Its limit of 3 is what the page should show
        // as progress once loaded.
        val record = """{"limit":3,"enabled":true,"timestampMillis":${System.currentTimeMillis()}}"""
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.method == "POST") MockResponse() else MockResponse().setBody(record)
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = MirorioFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The page's progress must match the record's limit of 3.
        assertEquals(3, page.viewModel.progress)

        val content = (page.binding as GameScratchFragmentMirorioBinding).content
        // Robolectric keeps the window GONE, so the animation's drawable is shown by hand as a device would
        content.scratchLottie.drawable.setVisible(true, false)
        content.scratchButton.performClick()
        // Three seconds of looper time let the scratch and reward steps queued by the click run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(2, page.viewModel.progress)
        // Takes requests in order, waiting up to a second for each, until a POST appears, so the
        // earlier GET is skipped. If no request comes, takeRequest returns null, the sequence ends
        // and first throws.
        val saved = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.first { it.method == "POST" }
        // The saved body must carry the lowered limit.
        assertTrue(saved.body.readUtf8().contains("\"limit\":2"))
        // Only checks that some dialog fragment is added, not which kind.
        assertTrue(activity.supportFragmentManager.fragments.any { it is DialogFragment && it.isAdded })
    }
}
