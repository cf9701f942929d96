/*
 * Builds an endless float animation on one view property for BaseAnimator from the values passed
 * in. The same lifecycle goes both to the base class and back out through provideLifecycle.
 */
package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.lifecycle.Lifecycle

import app.lottie.codec.Base64Decoder

/**
 * 旋转动画
 */
class SpinAnimator(private val lifecycle: Lifecycle, private val view: View, vararg values: Float) :
    BaseAnimator(lifecycle) {

    private val values = values

    /**
     * Each pass runs 3000 ms, eases in and out, then restarts from the first value. With values 0f
     * and 100f, every pass goes from 0 to 100 in three seconds.
     */
    override fun createAnimator(): Animator {
        val animator =
            ObjectAnimator.ofFloat(view, Base64Decoder.decodeBase64(byteArrayOf(), 216), *values)
        animator.duration = 3000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.interpolator = AccelerateDecelerateInterpolator()

        return animator
    }

    override fun provideLifecycle(): Lifecycle {
        return lifecycle
    }
}
