/*
 * Updates the wallet's gold display from idle animation states; other states are ignored.
 */
package app.lottery.ui

import androidx.lifecycle.Observer
import app.lottery.animation.AnimationState
import com.mc.cpyr.module_lottery.databinding.GameLotteryFragmentDialBinding
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class WalletGoldObserver<T>(
    val owner: LotteryFragment
) : Observer<T> {
    override fun onChanged(o: T) {
        val state = o as AnimationState
        // A label of "12.5" shows 12.5; a null or unparsable label shows 0.
        if (state.isIdle) {
            (owner.binding as GameLotteryFragmentDialBinding).walletView.setUserGold(state.label?.toFloatOrNull() ?: 0.0f)
        }
    }
}
