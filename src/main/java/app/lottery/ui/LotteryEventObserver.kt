package app.lottery.ui

import androidx.lifecycle.Observer
import app.feature.base.common.ad.AppMessengerCallbacks
import app.feature.base.common.data.reward.RewardRoller
import app.lottery.animation.AnimationState
import app.util.text.codec.bytes.StringDecoder
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class LotteryEventObserver<T>(
    val owner: SpinObserverScope
) : Observer<T> {

    override fun onChanged(o: T) {
        val event = o as AnimationState

        if (event.animator()) {
            LotteryFragment.getFragmentLogger(owner.`this$0`).showInfo(StringDecoder.decode(byteArrayOf(), 146))

            owner.`this$0`.pendingSpins++
        } else if (event.isEnded) {
            LotteryFragment.getFragmentLogger(owner.`this$0`).showInfo(ooOoooO_2.o0oOo0O0(byteArrayOf(), 63))

            owner.`this$0`.run {
                val userPendingSpins = pendingSpins
                // On the fifth finished spin the counter is reset and an ad is shown first
                if (userPendingSpins == 5) {
                    pendingSpins = 0

                    AppMessengerCallbacks.instance.showAd(
                        ooOoooO_2.o0oOo0O0(byteArrayOf(), 53),
                        childFragmentManager,
                        AdStatusForwarder(AdStatusHandler(this@LotteryEventObserver))
                    )
                } else {
                    lotteryResult
                        ?.let {
                            LotteryFragment.startSpin(
                                this,
                                it.index,
                                RewardRoller.rollReward(
                                    RewardRoller.instance.ensureConfig(),
                                    false,
                                    1
                                ),
                                0,
                                4
                            )
                        }
                }
            }
        }
    }
}
