/*
 * Handles the end of a dial animation: it hides the pointer and, in auto-spin mode, starts the
 * next spin; update and start events do nothing.
 */
package app.lottery.ui

import android.animation.Animator
import android.view.View
import animation.AnimCallback
import com.mc.cpyr.module_lottery.databinding.GameLotteryFragmentDialBinding
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class LotteryAnimatorListener(
    val fragment: LotteryFragment
) : AnimCallback {
    override fun update(f: Float) {}

    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        (fragment.binding as GameLotteryFragmentDialBinding).pointer.visibility = View.INVISIBLE
        // Clicking the spin button chains another spin while auto-spin stays on.
        if (fragment.isAutoSpin()) {
            (fragment.binding as GameLotteryFragmentDialBinding).wheel.spinButton.performClick()
        }
    }
}
