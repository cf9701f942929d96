/*
 * Runs an animator only while a lifecycle allows: start builds the animator from the subclass,
 * starts it and then registers as observer, so later stop, start and destroy events pause, resume
 * or cancel it and finally unregister.
 */
package com.vellafen.baselib.view.anim

import android.animation.Animator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * An animation that runs while its lifecycle is started: paused when stopped, cancelled when
 * destroyed.
 */
abstract class BaseAnimator(lifecycle: Lifecycle) : DefaultLifecycleObserver {

    private var animator: Animator? = null

    abstract fun createAnimator(): Animator

    abstract fun provideLifecycle(): Lifecycle

    fun start() {
        val lifecycle = provideLifecycle()
        // A destroyed lifecycle sends no further events, so an animator started now would never be
        // cancelled.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        animator = createAnimator().also { it.start() }
        lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        animator?.resume()
    }

    override fun onStop(owner: LifecycleOwner) {
        animator?.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        animator?.cancel()
        animator = null
        owner.lifecycle.removeObserver(this)
    }
}
