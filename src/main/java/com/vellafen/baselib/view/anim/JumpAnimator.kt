package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

import androidx.lifecycle.Lifecycle

/**
 * The view jumps: it moves up and down through [offsets] (in pixels) and back, over and over.
 */
class JumpAnimator(
    private val lifecycle: Lifecycle,
    private val view: View,
    private vararg val offsets: Float
) : BaseAnimator(lifecycle) {

    private var startDelay = 0L

    /** Starts the animation after [delay] ms. */
    fun start(delay: Long) {
        startDelay = delay
        start()
    }

    override fun createAnimator(): Animator {
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, *offsets, 0f)
        animator.duration = 1000
        animator.startDelay = startDelay
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        return animator
    }

    override fun provideLifecycle(): Lifecycle {
        return lifecycle
    }
}
