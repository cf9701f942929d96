/*
 * Checks that the prize list adapter enables a row's button only while that award can be claimed.
 * Each of three awards is bound into its own new holder, and the button in that holder is read
 * back.
 */
package games

import android.app.Application
import android.widget.Button
import android.widget.FrameLayout
import app.lottery.adapter.LotteryAwardAdapter
import app.lottery.model.LotteryState
import com.mc.cpyr.module_lottery.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LotteryPrizeListTest {

    @Test
    fun prizeButtonIsEnabledOnlyWhileThePrizeCanBeClaimed() {
        // Only the first award has its last argument true. The second award's second and third
        // numbers are equal, yet its button is still expected to be disabled.
        val awards = listOf(
            LotteryState.Award(1, 5, 5, true),
            LotteryState.Award(2, 10, 10, false),
            LotteryState.Award(3, 4, 15, false)
        )
        val adapter = LotteryAwardAdapter(awards)
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // A fresh holder per position keeps each bound button separate. Reusing one holder would
        // leave only the last bind to read.
        val buttons = awards.indices.map { i ->
            val holder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(holder, i)
            holder.getView<Button>(R.id.lottery_small_red_packet_btn)
        }
        assertEquals(3, adapter.itemCount)
        assertTrue(buttons[0].isEnabled)
        assertFalse(buttons[1].isEnabled)
        assertFalse(buttons[2].isEnabled)
    }
}
