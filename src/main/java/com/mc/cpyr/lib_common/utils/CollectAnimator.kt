package com.mc.cpyr.lib_common.utils

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import animation.FlyAnimator

/** Flies [count] copies of [from] into [to] over [group]; [onEnd] runs when the first one lands. */
object CollectAnimator {

    fun play(group: ViewGroup, from: View, to: View, count: Int, onEnd: () -> Unit) {
        FlyAnimator.startFly(group, from, to, count, object : FlyAnimator.AnimCallback {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) = onEnd()

            override fun update(progress: Float) {}
        })
    }
}
