/*
 * Shakes a view by rotating it to and fro, with BaseAnimator pausing and cancelling it with the
 * lifecycle.
 */
package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

import androidx.lifecycle.Lifecycle

/**
 * 抖动动画
 */
class JitterAnimator(private val lifecycle: Lifecycle, private val view: View) :
    BaseAnimator(lifecycle) {

    override fun createAnimator(): Animator {
        // Each 600 ms cycle swings -10, 10, -10, 10 degrees and back to 0; the 1000 ms delay
        // applies only before the first cycle.
        val animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -10f, 10f, -10f, 10f, 0f)
        animator.duration = 600
        animator.startDelay = 1000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        return animator
    }

    override fun provideLifecycle(): Lifecycle {
        return lifecycle
    }
}
