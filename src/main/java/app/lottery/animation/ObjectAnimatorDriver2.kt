/*
 * Bridges an ObjectAnimator on one View property to AnimationState values in the inherited
 * subject, in the same way as ObjectAnimatorDriver; only the decode argument for the property name
 * differs. Callers call start first. After that, pause, resume and cancel affect the most recently
 * created animator, and the listener reports each lifecycle step.
 */
package app.lottery.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import oOOoOoO0.oOOO0oO0.ooOoooO_2

/**
 * 使用 [ObjectAnimator] 实现的动画驱动器.
 */
class ObjectAnimatorDriver2(
    lifecycleOwner: LifecycleOwner,
    callback: (MutableLiveData<AnimationState>) -> Unit
) : AnimationDriver(lifecycleOwner, callback) {

    /**
     * Every callback checks the animator field rather than its argument, so after cancel clears
     * the field, the callbacks post null.
     */
    var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationCancel(animator: Animator) {
            subject.value =
                if (this@ObjectAnimatorDriver2.animator != null) {
                    AnimationState.Cancelled()
                } else {
                    null
                }
        }

        override fun onAnimationEnd(animator: Animator) {
            // The listener removes itself from the current animator on finish; Ended carries the
            // animator passed to the callback.
            this@ObjectAnimatorDriver2.animator?.removeListener(this)
            subject.value =
                if (this@ObjectAnimatorDriver2.animator != null) {
                    AnimationState.Ended(animator)
                } else {
                    null
                }
        }

        override fun onAnimationRepeat(animator: Animator) {
            subject.value =
                if (this@ObjectAnimatorDriver2.animator != null) {
                    AnimationState.Repeat()
                } else {
                    null
                }
        }

        override fun onAnimationStart(animator: Animator) {
            subject.value =
                if (this@ObjectAnimatorDriver2.animator != null) {
                    AnimationState.Running(animator)
                } else {
                    null
                }
        }
    }

    var animator: ObjectAnimator? = null

    override fun pause() {
        animator?.pause()
    }

    override fun resume() {
        animator?.resume()
    }

    override fun cancel() {
        animator?.cancel()
        // cancel runs first while the field is non-null, so a started animation still reports
        // Cancelled and Ended before the field is cleared.
        animator = null
    }

    override fun start(view: View, duration: Long, vararg floats: Float) {
        // The property name is decoded at run time; floats become the property's values, spread
        // across duration with accelerate-decelerate easing.
        animator = ObjectAnimator.ofFloat(view, ooOoooO_2.o0oOo0O0(byteArrayOf(), 80),
            *floats
        )

        animator?.addListener(listener)
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.setDuration(duration)
        animator?.start()
    }
}
