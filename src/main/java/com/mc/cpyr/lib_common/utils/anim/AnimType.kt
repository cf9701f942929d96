package com.mc.cpyr.lib_common.utils.anim

import androidx.lifecycle.LifecycleOwner
import app.lottery.animation.AnimationDriver
import app.lottery.animation.AnimationState
import app.lottery.animation.ObjectAnimatorDriver
import app.lottery.animation.ValueAnimatorDriver
import androidx.lifecycle.MutableLiveData

/** The kinds of animation a driver runs: a counted value, or a view's rotation. */
enum class AnimType {
    VALUE,
    ROTATION;

    /** A driver of this kind bound to [owner]'s lifecycle; [block] gets the states it reports. */
    fun create(owner: LifecycleOwner, block: (MutableLiveData<AnimationState>) -> Unit): AnimationDriver =
        when (this) {
            VALUE -> ValueAnimatorDriver(owner, block)
            ROTATION -> ObjectAnimatorDriver(owner, block)
        }
}
