/*
 * Drives one spin of the lucky wheel page end to end against a local HTTP server, which answers
 * GET requests with a saved wheel state and POST requests with an empty reply. The page is
 * attached to a bare activity and the spin button is pressed. The main looper is then advanced
 * past the turn. The prize actually chosen is read from the page, and it decides which dialog and
 * which coin change are checked. The shared coin balance outlives each test, so setUp saves it and
 * tearDown puts it back.
 */
package games

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.base.di.AppComponentHolder
import app.coin.progress.reward.CoinBalance
import app.dialog.databinding.LibcommonFragmentDialSucDialogBinding
import app.dialog.reward.AwardSuccessDialog
import app.dialog.reward.GiftBigDialogFragment
import app.dialog.reward.LotteryRedPacketFragment
import app.lottery.model.LotteryState
import com.google.gson.Gson
import com.mc.cpyr.module_lottery.databinding.GameLotteryFragmentDialBinding
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LuckyWheelTest {

    private val server = MockWebServer()
    /**
     * Values of the shared balance taken before the test so tearDown can restore them. The coin
     * value may be null if the balance holder was never set.
     */
    private var savedProgress = 0f
    private var savedCoins: Float? = null

    @Before
    fun setUp() {
        AppComponentHolder.init(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        CoinBalance.ensureConfig().let {
            savedProgress = it.config.pageSize
            savedCoins = it.getValueHolder().value
        }
        // Io work runs on the calling thread, so each server reply is handled before the looper is
        // idled and the assertions run.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server.start()
        // Points the reward API URL property at the mock server before any page is built, so the
        // page's requests reach it.
        System.setProperty("reward.api.url", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("reward.api.url")
        server.shutdown()
        RxJavaPlugins.reset()
        // the balance is one object for the whole run: a prize that takes it to its cap here would keep
        // the reward dialogs of later tests from showing
        CoinBalance.instance.config.pageSize = savedProgress
        // If no coin value was saved, the saved pageSize value is written in its place.
        CoinBalance.instance.getValueHolder().value = savedCoins ?: savedProgress
    }

    @Test
    fun aSpinTurnsTheWheelAndOpensThePrizeItStopsOn() {
        // A saved state with 12 spins left and three unclaimed awards. Its JSON is served to every
        // GET.
        val saved = LotteryState(maxCount = 12, awards = listOf(
            LotteryState.Award(1, 5, 5, false),
            LotteryState.Award(2, 10, 10, false),
            LotteryState.Award(3, 4, 15, false)
        ))
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.method == "POST") MockResponse() else MockResponse().setBody(Gson().toJson(saved))
        }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        val page = LotteryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Runs the work queued by attaching the page, so the loaded state reaches the view model
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The 12 spins from the served state must reach the view model.
        assertEquals(12, page.viewModel.spinCount.value)
        // Balance before the spin, to compare with the balance after a coin prize is credited.
        val coinsBefore = CoinBalance.instance.currentValue()

        (page.binding as GameLotteryFragmentDialBinding).wheel.spinButton.performClick()
        // the wheel turns for 2 s, then the prize it stops on opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))

        // One spin is taken off the 12 that were loaded.
        assertEquals(11, page.viewModel.spinCount.value)
        // 19 of 30 spins used: the third prize counts up
        assertEquals(5, page.viewModel.model.value!!.awards[2].current)
        val shown = activity.supportFragmentManager.fragments
        // The prize is random, so each weight the wheel can land on gets its own check, and any
        // other weight fails the test.
        when (page.lotteryResult!!.weight) {
            60 -> {
                val award = shown.filterIsInstance<AwardSuccessDialog>().single()
                val level = (award.binding as LibcommonFragmentDialSucDialogBinding).tvLevel.text.toString().toInt()
                assertTrue(award.goldAmount > 0f)
                // A lower bound, not an exact sum. The balance must rise by at least the gold
                // amount times the level shown in the dialog.
                assertTrue(CoinBalance.instance.currentValue() >= coinsBefore + award.goldAmount * level)
            }
            // Weight 15 must open exactly one red packet dialog. No coin check is made on this
            // branch.
            15 -> assertEquals(1, shown.filterIsInstance<LotteryRedPacketFragment>().size)
            25 -> {
                // Weight 25 must open exactly one big gift dialog and raise the balance.
                assertEquals(1, shown.filterIsInstance<GiftBigDialogFragment>().size)
                assertTrue(CoinBalance.instance.currentValue() > coinsBefore)
            }
            else -> fail("no prize kind " + page.lotteryResult!!.weight)
        }
        // Takes the activity through pause, stop and destroy after the checks.
        controller.pause().stop().destroy()
    }
}
