/*
 * Drives two ObjectAnimators on the same view in parallel inside one AnimatorSet and reports the
 * set's lifecycle through the inherited subject. start builds and starts the set, while pause,
 * resume and cancel act on whichever set is current. One shared listener publishes a state only
 * while animatorSet is non-null and publishes null otherwise.
 */
package app.lottery.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import support.lifecycle.LifecycleOwner
import support.lifecycle.LiveData2
import support.text.StringDecoder

class AnimatorSetDriver(owner: LifecycleOwner, block: (LiveData2<AnimationState>) -> Unit) : AnimationDriver(owner, block) {
    private var animatorSet: AnimatorSet? = null
    /**
     * Every callback checks animatorSet, so events arriving after cancel has cleared the field
     * publish null instead of a state.
     */
    private var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            subject.value = if (animatorSet != null) AnimationState.Repeat() else null
        }

        override fun onAnimationEnd(animation: Animator) {
            subject.value = if (animatorSet != null) AnimationState.Ended(animation) else null
        }

        override fun onAnimationCancel(animation: Animator) {
            subject.value = if (animatorSet != null) AnimationState.Cancelled() else null
        }

        override fun onAnimationStart(animation: Animator) {
            subject.value = if (animatorSet != null) AnimationState.Running(animation) else null
        }

    }

    override fun resume() {
        animatorSet?.resume()
    }

    override fun pause() {
        animatorSet?.pause()
    }

    override fun cancel() {
        // The set is cancelled before the field is cleared. Callbacks fired during that call still
        // see a non-null set and publish their states.
        animatorSet?.cancel()
        animatorSet = null
    }

    override fun start(view: View, duration: Long, vararg values: Float) {
        animatorSet = AnimatorSet().apply {
            // Both animators target properties whose names come from StringDecoder and share the
            // same keyframes. Each repeats without end, restarting from the first value.
            val animator1 = ObjectAnimator.ofFloat(view, StringDecoder.decodeBytes(byteArrayOf(), 43), *values).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }
            val animator2 = ObjectAnimator.ofFloat(view, StringDecoder.decodeBytes(byteArrayOf(), 119), *values).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }
            addListener(listener)
            // The duration and interpolator set on the set apply to both children. For example,
            // start(view, 600L, 0f, 1f) moves both properties from 0 to 1 in 600 ms, slowing near
            // the end, then jumps back and repeats.
            setDuration(duration)
            setInterpolator(DecelerateInterpolator())
            // Because the children repeat forever, the set never finishes on its own.
            play(animator1).with(animator2)
        }

        animatorSet?.start()
    }
}
