/*
 * On each animation frame, shows the animator's current value in the wallet balance text through
 * ScoreFormatter.format with 2.
 */
package app.header.listeners

import android.animation.ValueAnimator
import android.widget.TextView
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView
import game.award.zoom.ScoreFormatter

class WalletBalanceUpdater(val wallet: CommonUserWalletView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Throws unless the animator yields Float values, as one built with ValueAnimator.ofFloat
        // does.
        val value = animation.animatedValue as Float
        val balanceText: TextView = wallet.binding.balanceText
        balanceText.text = ScoreFormatter.format(value, 2)
    }
}
