/*
 * Listener for an animation that keeps the EnvelopeTestFragment it was built with, so its start
 * and end callbacks reach that fragment's testViewModel, while repeat callbacks are ignored.
 */
package app.ui.scenes.envelopetest

import android.view.animation.Animation
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment

/**
 * 动画监听
 * @param fragment EnvelopeTestFragment
 */
class EnvelopeTestAnimationListener(
    private val fragment: EnvelopeTestFragment
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        fragment.testViewModel
    }

    override fun onAnimationEnd(animation: Animation?) {
        fragment.testViewModel
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
