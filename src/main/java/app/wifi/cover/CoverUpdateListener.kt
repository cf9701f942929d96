/*
 * Moves a PullCoverLayout's cover by the animator's current Int value and requests a fresh layout
 * pass on each frame.
 */
package app.wifi.cover

import android.animation.ValueAnimator

import com.vellafen.module.wifi.widget.PullCoverLayout

class CoverUpdateListener(@JvmField val coverLayout: PullCoverLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val animatedValue = animator.animatedValue
        PullCoverLayout.setCoverOffset(coverLayout, animatedValue as Int)
        coverLayout.requestLayout()
    }
}
