package app.lottery.ui

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class FragmentRefreshLambda(
    val owner: RefreshCallbackScope
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        LotteryFragment.showSpinButton(owner.`this$0`)
        LotteryFragment.playRewardEffect(owner.`this$0`)
    }
}
