package app.appmanager.size.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ExpandEndListener(private val endAction: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        endAction()
    }
}
