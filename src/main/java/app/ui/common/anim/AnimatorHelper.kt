/*
 * Creates a JitterAnimator from the lifecycle and this view, starts it, and returns it to the
 * caller.
 */
package app.ui.common.anim

import android.view.View
import androidx.lifecycle.Lifecycle
import com.vellafen.baselib.view.anim.BaseAnimator
import com.vellafen.baselib.view.anim.JitterAnimator

fun View.startJitterAnimation(lifecycle: Lifecycle): BaseAnimator {
    val animator = JitterAnimator(lifecycle, this)
    animator.start()
    return animator
}
