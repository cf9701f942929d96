/*
 * Builds two float animations over the same values on two properties of one view and runs them
 * together in an AnimatorSet, so both properties move in step. BaseAnimator receives the
 * lifecycle, which provideLifecycle also returns.
 */
package com.vellafen.baselib.view.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

import androidx.lifecycle.Lifecycle

import support.strings.StringDecoder

import app.lottie.codec.Base64Decoder

/**
 * 大小缩放
 */
class ZoomAnimator(private val lifecycle: Lifecycle, private val view: View, vararg values: Float) :
    BaseAnimator(lifecycle) {

    private val values = values

    /**
     * Both animators share duration, repeat mode and values, so they stay in lockstep, each
     * restarting every 1000 ms. Repeat is set on each child because the set itself is given no
     * repeat.
     */
    override fun createAnimator(): Animator {
        val firstAnimator =
            ObjectAnimator.ofFloat(view, Base64Decoder.decodeBase64(byteArrayOf(), 40), *values)
        firstAnimator.duration = 1000
        firstAnimator.repeatCount = ValueAnimator.INFINITE
        firstAnimator.repeatMode = ValueAnimator.RESTART

        val secondAnimator =
            ObjectAnimator.ofFloat(view, StringDecoder.decodeBytes(byteArrayOf(), 143), *values)
        secondAnimator.duration = 1000
        secondAnimator.repeatCount = ValueAnimator.INFINITE
        secondAnimator.repeatMode = ValueAnimator.RESTART

        val set = AnimatorSet()
        set.playTogether(firstAnimator, secondAnimator)
        return set
    }

    override fun provideLifecycle(): Lifecycle {
        return lifecycle
    }

}
