package app.lottery.ui

import androidx.lifecycle.Observer
import app.lottery.animation.AnimationState
import app.feature.base.lottery.databinding.LotteryBinding

class WalletGoldObserver<T>(
    val owner: WalletObserverScope
) : Observer<T> {
    override fun onChanged(o: T) {
        val state = o as AnimationState
        if (state.isIdle) {
            (owner.`this$0`.getBinding() as LotteryBinding).walletView.setUserGold(state.label?.toFloatOrNull() ?: 0.0f)
        }
    }
}
