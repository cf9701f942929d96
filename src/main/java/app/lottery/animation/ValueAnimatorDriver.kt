/*
 * Animates a bare float with a ValueAnimator and publishes each frame as AnimationState.Active,
 * carrying the value formatted through CoinBalance, along with Running and Ended. configure builds
 * an animator with a start delay and an interpolator, while start builds one with only a duration.
 * Both attach listeners and start it at once.
 */
package app.lottery.animation

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import app.coin.progress.reward.CoinBalance
import support.lifecycle.LifecycleOwner
import support.lifecycle.LiveData2

class ValueAnimatorDriver(owner: LifecycleOwner, block: (LiveData2<AnimationState>) -> Unit) : AnimationDriver(owner, block) {
    private var valueAnimator: ValueAnimator? = null

    /**
     * For example, configure(200L, 1000L, LinearInterpolator(), 0f, 100f) waits 200 ms, then runs
     * for 1 s, and halfway through publishes the formatted value of 50f.
     */
    fun configure(initialStartDelay: Long, duration: Long, interpolator: TimeInterpolator, vararg values: Float) {
        valueAnimator = ValueAnimator.ofFloat(*values).apply {
            setDuration(duration)
            setInterpolator(interpolator)
            setStartDelay(initialStartDelay)
        }
        // Listeners are added only after the animator is stored, because attachListeners reaches
        // it through valueAnimator.
        attachListeners()
        valueAnimator?.start()
    }

    override fun resume() {
        valueAnimator?.resume()
    }

    override fun pause() {
        valueAnimator?.pause()
    }

    override fun cancel() {
        valueAnimator?.cancel()
        valueAnimator = null
    }

    private fun attachListeners() {
        valueAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // The cast holds because ofFloat produces Float values.
                val floatValue = animation.animatedValue as Float
                // Frames arriving after cancel has cleared the field publish null.
                subject.value = if (valueAnimator != null) AnimationState.Active(CoinBalance.ensureConfig().formatValue(floatValue)) else null
            }
        })
        valueAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                subject.value = AnimationState.Ended(animation)
            }

            // Cancelling publishes nothing here, so observers see only the Ended from the
            // onAnimationEnd call that follows a cancel.
            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {
                subject.value = AnimationState.Running(animation)
            }
        })
    }

    /**
     * The view is not used. The animator gets only a duration and keeps the default interpolator
     * with no start delay.
     */
    override fun start(view: View, duration: Long, vararg values: Float) {
        valueAnimator = ValueAnimator.ofFloat(*values).apply {
            setDuration(duration)
        }
        attachListeners()
        valueAnimator?.start()
    }
}
