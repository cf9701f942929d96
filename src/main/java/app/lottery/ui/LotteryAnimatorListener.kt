package app.lottery.ui

import android.animation.Animator
import android.view.View
import animation.AnimCallback
import app.feature.base.lottery.databinding.LotteryBinding
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryAnimatorListener(
    val fragment: LotteryFragment
) : AnimCallback {
    override fun update(f: Float) {}

    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        (fragment.getBinding() as LotteryBinding).spinButton.visibility = View.INVISIBLE
        if (LotteryFragment.isAutoSpin(fragment)) {
            (fragment.getBinding() as LotteryBinding).walletColor.pointer.performClick()
        }
    }
}
