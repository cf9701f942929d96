package com.util.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** Pulses a view's alpha for as long as the screen shows it. */
class AnimatorHelper {
    var duration = 0L
    var animator: ObjectAnimator? = null

    fun start(view: View) {
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.3f, 1f).apply {
            duration = this@AnimatorHelper.duration
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}
