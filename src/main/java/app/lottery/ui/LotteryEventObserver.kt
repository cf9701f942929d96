/*
 * Watches animation states for the lottery fragment: running states count up pendingSpins, and
 * ended states either show the reward dialog at once or, when the count is 5, request an ad whose
 * statuses reach AdStatusHandler through AdStatusForwarder, which can show the dialog later.
 */
package app.lottery.ui

import androidx.lifecycle.Observer
import app.ad.callback.AdLoader
import app.coin.progress.reward.CoinBalance
import app.lottery.animation.AnimationState
import app.util.text.codec.bytes.StringDecoder
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class LotteryEventObserver<T>(
    val owner: LotteryFragment
) : Observer<T> {

    override fun onChanged(o: T) {
        // Any value that is not an AnimationState makes this cast throw ClassCastException.
        val event = o as AnimationState

        if (event.isRunning) {
            owner.getLogger().info(StringDecoder.decode(byteArrayOf(), 146))

            owner.pendingSpins++
        } else if (event.isEnded) {
            owner.getLogger().info(ooOoooO_2.o0oOo0O0(byteArrayOf(), 63))

            owner.run {
                val userPendingSpins = pendingSpins
                // On the fifth finished spin the counter is reset and an ad is shown first
                if (userPendingSpins == 5) {
                    pendingSpins = 0

                    AdLoader.requestAd(
                        ooOoooO_2.o0oOo0O0(byteArrayOf(), 53),
                        childFragmentManager,
                        AdStatusForwarder(AdStatusHandler(this@LotteryEventObserver))
                    )
                } else {
                    // Without a lottery result no dialog is shown.
                    lotteryResult
                        ?.let {
                            showRewardDialog(it.weight, CoinBalance.ensureConfig().rollReward(false))
                        }
                }
            }
        }
    }
}
