/*
 * On any Int input, shows the fragment's spin button and plays its reward effect.
 */
package app.lottery.ui

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class FragmentRefreshLambda(
    val owner: LotteryFragment
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        owner.showSpinButton()
        owner.playRewardEffect()
    }
}
