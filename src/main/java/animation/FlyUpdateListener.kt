/*
 * Moves an ImageView in a straight line between two bounds on each animator frame, and passes the
 * progress to the optional callback.
 */
package animation

import android.animation.ValueAnimator
import android.widget.ImageView

/**
 * 动画更新监听器
 */
class FlyUpdateListener(
    val callback: FlyAnimator.AnimCallback?,
    val view: ImageView,
    val fromRect: FlyAnimator.Bounds,
    val toRect: FlyAnimator.Bounds
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator?) {
        // The cast needs a float animator, such as one from ValueAnimator.ofFloat.
        val value = valueAnimator!!.animatedValue as Float
        callback?.update(value)
        // This is a linear interpolation of left and top only: a left of 10 moving to 110 gives 60
        // at progress 0.5. Width and height are ignored.
        view.x = (toRect.left - fromRect.left) * value + fromRect.left
        view.y = (toRect.top - fromRect.top) * value + fromRect.top
    }
}
