/*
 * Tests the idiom crossword page. start builds a 4x4 board where a column idiom and a row idiom
 * cross at one hidden cell, then pushes it with four candidate characters straight into the view
 * model. pick lays out the candidate grid and clicks one entry. The tests check the board text,
 * the counts in itemsLiveData and the page's remainingCount after a right and after a wrong pick.
 * They also check that the gold balance keeps the same number of observers after the page's view
 * is destroyed and rebuilt.
 */
package games

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import app.coin.progress.reward.CoinBalance
import androidx.recyclerview.widget.RecyclerView
import app.base.di.AppComponentHolder
import app.dialog.reward.PhraseWrongTipsDialog
import app.phrase.model.data.ItemConfig
import app.phrase.model.data.PickerSettings
import app.phrase.model.data.RecordDetails
import app.settings.model.ServerRecord
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import com.tencent.mmkv.MMKV
import com.vellafen.vest.blue47wifi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhraseBoardTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects the TextView with the given id from each child the list has laid out. The !! fails
     * the test if a child lacks that view.
     */
    private fun texts(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!! }

    private fun start(): PhraseFragment {
        AppComponentHolder.init(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = PhraseFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()

        // The column idiom A B C D (column 2) crosses the row idiom E F B G (row 1) at B, the cell to guess.
        val down = ServerRecord(1, "ABCD", "A", "B", "C", "D", null)
        val across = ServerRecord(2, "EFBG", "E", "F", "B", "G", null)
        // Cells are listed row by row, so cell (row, col) sits at index row*4+col. The crossing at
        // (1, 2) is index 6, the cell checked after the right pick. Cells outside both idioms hold
        // null.
        val cells = (0..3).flatMap { row ->
            (0..3).map { col ->
                when {
                    row == 1 && col == 2 -> RecordDetails("B", color = true)
                    row == 1 -> RecordDetails(listOf("E", "F", "B", "G")[col])
                    col == 2 -> RecordDetails(listOf("A", "B", "C", "D")[row])
                    else -> RecordDetails(null)
                }
            }
        }
        // Position 1 holds B, the right answer. Position 0 holds K, a wrong one.
        val candidates = listOf(ItemConfig("K"), ItemConfig("B"), ItemConfig("M"), ItemConfig("N"))
        // The board is set directly on the view model's LiveData, so no load is needed. The 2 and
        // 1 match the crossing's column and row.
        fragment.getViewModel().phraseLiveData.value = PickerSettings(2, 1, down, across, "B", cells, candidates)
        idle()
        return fragment
    }

    private fun pick(fragment: PhraseFragment, position: Int) {
        val grid = fragment.getBinding().gridRecyclerView
        // The list has no real window, so it is measured and laid out by hand to create its child
        // views before getChildAt is used.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        grid.getChildAt(position).performClick()
        idle()
    }

    @Test
    fun theRightPickFillsTheCrossingCellAndCountsTowardsTheReward() {
        val fragment = start()
        val board = fragment.getBinding().recyclerView
        board.measure(0, 0); board.layout(0, 0, 1080, 1920)
        val shown = texts(board, R.id.item_phrase_tv).filter { it.visibility == android.view.View.VISIBLE }.map { it.text.toString() }
        // The crossing cell, marked with color = true, is expected to stay hidden, leaving the six
        // other idiom letters visible.
        assertEquals(listOf("E", "F", "G", "A", "C", "D").sorted(), shown.sorted())

        pick(fragment, 1)

        board.measure(0, 0); board.layout(0, 0, 1080, 1920)
        // Index 6 is the crossing cell (row 1, column 2). After the right pick it must show B.
        assertEquals("B", texts(board, R.id.item_phrase_tv)[6].text.toString())
        val (stats, bounds) = fragment.getViewModel().itemsLiveData.value!!
        // hits is 1 after either pick, while upperBound reaches 1 only after the right one, as the
        // wrong-pick test shows with 0.
        assertEquals(1, stats.hits)
        assertEquals(1, bounds.upperBound)
        assertEquals(4, fragment.remainingCount)
    }

    @Test
    fun aWrongPickUsesAChanceAndShowsTheWrongAnswerDialog() {
        val fragment = start()
        pick(fragment, 0)

        val (stats, bounds) = fragment.getViewModel().itemsLiveData.value!!
        assertEquals(1, stats.hits)
        assertEquals(0, bounds.upperBound)
        // A wrong pick leaves remainingCount at 5, one more than after the right pick in the test
        // above.
        assertEquals(5, fragment.remainingCount)
        assertTrue(fragment.requireActivity().supportFragmentManager.fragments.any { it is PhraseWrongTipsDialog })
    }

    @Test
    fun aPageWhoseViewIsMadeAgainKeepsOneGoldObserver() {
        val fragment = start()
        val gold = CoinBalance.ensureConfig().getValueHolder()
        // Reads LiveData's private observer map by reflection to count how many observers the gold
        // balance holder has.
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        fun count() = (observers.get(gold) as SafeIterableMap<*, *>).size()
        val before = count()

        // the page's view goes (as on the back stack) and comes back
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        // Detaching destroys the page's view, which must remove exactly one observer.
        assertEquals(before - 1, count())
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        idle()
        // Reattaching builds the view again. The count must return to its starting value instead
        // of growing by one on each rebuild.
        assertEquals(before, count())
    }
}
