/*
 * Tests the coin and reward plumbing against a mock HTTP server. PageSizeManager loads its values
 * from a JSON reply or falls back to its minimum, and CoinBalance rolls a reward from a loaded
 * manager. AwardRangeProvider maps progress to row and column counts, and WeightedPicker is
 * sampled for its spread. LotteryViewModel takes wheel state through the config success and error
 * consumers. Io work runs on the calling thread, so each reply is handled before the next
 * assertion.
 */
package games

import android.app.Application
import android.os.Looper
import app.base.di.AppComponentHolder
import app.coin.progress.reward.AwardRangeProvider
import app.coin.progress.reward.CoinBalance
import app.coin.progress.reward.PageSizeManager
import app.data.WeightedPicker
import app.lottery.model.LotteryState
import com.mc.cpyr.module_lottery.mvvm.viewmodel.ConfigErrorConsumer
import com.mc.cpyr.module_lottery.mvvm.viewmodel.ConfigSuccessConsumer
import com.framework.base.core.net.api.ConfigValueFactory
import com.google.gson.Gson
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import lottery.viewmodel.LotteryViewModel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardCoinsTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        AppComponentHolder.init(RuntimeEnvironment.getApplication())
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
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

    @Test
    fun coinProgressIsReadFromTheRewardServer() {
        // minValue, maxValue and displayText arrive as strings and are read as numbers. 12.5
        // reaches the callback, 90 becomes maxHeight and 100 becomes decimalScale.
        server.enqueue(MockResponse().setBody("""{"minValue":"100","maxValue":"90","displayText":"12.5","unit":2}"""))
        // minPageSize is the fallback value, so getting 12.5 instead of 8.88 shows the load
        // succeeded.
        val manager = PageSizeManager().apply { minPageSize = 8.88f }
        var loaded = -1f
        manager.loadPageSize { loaded = it }
        idleMain()

        assertEquals(12.5f, loaded)
        assertEquals(90f, manager.maxHeight)
        assertEquals(100f, manager.decimalScale)
        // One load makes exactly one request.
        assertEquals(1, server.requestCount)

        // whole coins: a roll is paid as it is, not the whole quota that is left
        server.enqueue(MockResponse().setBody("""{"minValue":"100","maxValue":"1000","displayText":"85","unit":0}"""))
        // With unit 0 and displayText 85, this manager is given an AwardRangeProvider and swapped
        // into the shared balance for a single roll, which must come to at most 25.
        val whole = PageSizeManager().apply { minPageSize = 8.88f; defaultLayout = AwardRangeProvider() }
        whole.loadPageSize { }
        idleMain()
        val balance = CoinBalance.ensureConfig()
        val kept = balance.config
        balance.config = whole
        // The balance is shared across tests, so its config is put back in finally even when the
        // assertion fails.
        try {
            assertTrue(balance.rollReward() <= 25f)
        } finally {
            balance.config = kept
        }
    }

    @Test
    fun coinProgressFallsBackToTheMinimumOnAServerErrorOrABadNumber() {
        // A 500 reply makes the callback get minPageSize.
        server.enqueue(MockResponse().setResponseCode(500))
        val failed = PageSizeManager().apply { minPageSize = 8.88f }
        var loaded = -1f
        failed.loadPageSize { loaded = it }
        idleMain()
        assertEquals(8.88f, loaded)

        // Non-numeric minValue and displayText also give minPageSize, and maxWidth then holds 100.
        server.enqueue(MockResponse().setBody("""{"minValue":"x","maxValue":"90","displayText":"lots","unit":3}"""))
        val bad = PageSizeManager().apply { minPageSize = 8.88f }
        bad.loadPageSize { loaded = it }
        idleMain()
        assertEquals(8.88f, loaded)
        assertEquals(100f, bad.maxWidth)
    }

    @Test
    fun rewardRowsAndColumnsFollowTheProgressBands() {
        val table = AwardRangeProvider()
        // Expected per band: progress 10 gives 0 columns, 65 gives 3 and 95 gives 5. Rows are 2 at
        // 75 and 1 at 95. At 20, only the range 7 to 15 is checked.
        assertEquals(0, table.columnsFor(10f))
        assertEquals(3, table.columnsFor(65f))
        assertEquals(5, table.columnsFor(95f))
        assertEquals(2, table.rowsFor(75f))
        assertEquals(1, table.rowsFor(95f))
        assertTrue(table.rowsFor(20f) in 7..15)
    }

    @Test
    fun pickerPicksEachItemAsOftenAsItsWeight() {
        // A fixed seed makes the draws repeatable. Weights 60, 15 and 25 sum to 100, so 10,000
        // picks should give about 6000, 1500 and 2500.
        val picker = WeightedPicker<String>(Random(7)).apply {
            addItem(WeightedPicker.WeightedItem("a"), 60)
            addItem(WeightedPicker.WeightedItem("b"), 15)
            addItem(WeightedPicker.WeightedItem("c"), 25)
        }
        val counts = (1..10_000).groupingBy { picker.pick() }.eachCount()
        // Each count may miss its expected value by up to 250.
        assertEquals(6000.0, counts.getValue("a").toDouble(), 250.0)
        assertEquals(1500.0, counts.getValue("b").toDouble(), 250.0)
        assertEquals(2500.0, counts.getValue("c").toDouble(), 250.0)
    }

    @Test
    fun wheelStateComesFromTheServerAndStartsOverWhenMissingOrOld() {
        val viewModel = LotteryViewModel()
        val saved = LotteryState(maxCount = 12, awards = listOf(LotteryState.Award(1, 4, 5, false)))
        server.enqueue(MockResponse().setBody(Gson().toJson(saved)))
        // With io on the calling thread, the view model already holds the loaded state when
        // subscribe returns.
        ConfigValueFactory.getInstance().getTitle("").subscribe(ConfigSuccessConsumer(viewModel), ConfigErrorConsumer(viewModel))
        assertEquals(12, viewModel.spinCount.value)
        assertEquals(4, viewModel.model.value!!.awards[0].current)

        // A timestamp three days old: 3 * 24 * 3600 * 1000 ms before now.
        val old = saved.copy(timestamp = System.currentTimeMillis() - 3 * 24 * 3600 * 1000L)
        server.enqueue(MockResponse().setBody(Gson().toJson(old)))
        ConfigValueFactory.getInstance().getTitle("").subscribe(ConfigSuccessConsumer(viewModel), ConfigErrorConsumer(viewModel))
        // The old state is dropped and the wheel starts over with 30 spins and award totals of 5,
        // 10 and 15.
        assertEquals(30, viewModel.spinCount.value)
        assertEquals(listOf(5, 10, 15), viewModel.model.value!!.awards.map { it.total })

        server.enqueue(MockResponse().setResponseCode(404))
        // spinCount is set to 3 first, so a reset to 30 after the 404 can be seen.
        viewModel.spinCount.value = 3
        ConfigValueFactory.getInstance().getTitle("").subscribe(ConfigSuccessConsumer(viewModel), ConfigErrorConsumer(viewModel))
        assertEquals(30, viewModel.spinCount.value)
    }
}
