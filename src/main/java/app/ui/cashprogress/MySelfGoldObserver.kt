/*
 * Observer that writes an AnimationState's label into the gold view's text, but only while that
 * state reports idle.
 */
package app.ui.cashprogress

import androidx.lifecycle.Observer
import app.lottery.animation.AnimationState

class MySelfGoldObserver<T>(val owner: GoldShowLambda) : Observer<T> {

    override fun onChanged(t: T) {
        val animationState = t as AnimationState
        if (animationState.isIdle) {
            owner.goldView.myselfGold.setText(animationState.label.toString())
        }
    }
}
