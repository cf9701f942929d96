/*
 * Bridges one animator's lifecycle to optional start and end callbacks, and takes the flying view
 * out of its container once the animation ends.
 */
package animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.ImageView

/**
 * 动画监听器适配器
 */
class FlyAnimatorListener(
    val group: ViewGroup,
    val view: ImageView,
    val endCallback: FlyAnimator.AnimCallback?,
    val animator: ValueAnimator,
    val startCallback: FlyAnimator.AnimCallback?
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        startCallback?.onAnimationStart(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        // The view is removed before endCallback runs, so the callback sees it already detached;
        // the callback gets the stored animator, not the argument.
        group.removeView(view)
        endCallback?.onAnimationEnd(animator)
    }

    /**
     * A cancelled animator still reaches onAnimationEnd, so cancelling also removes the view.
     */
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
