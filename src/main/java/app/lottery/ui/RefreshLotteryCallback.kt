/*
 * Ignores its Int argument, then shows the spin button and plays the reward effect.
 */
package app.lottery.ui

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class RefreshLotteryCallback(
    val fragment: LotteryFragment
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.showSpinButton()
        fragment.playRewardEffect()
    }
}
