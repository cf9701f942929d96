/*
 * A loading dialog that shows a spinner icon and owns its rotation animation. It stops and
 * detaches that animation whenever the dialog is cancelled or dismissed.
 */
package com.vellafen.module.cleanup.ui.appManager.widget

import android.app.Dialog
import android.content.Context
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import app.core.tools.cleanup.CleanupResources
import app.core.tools.cleanup.Ids
import app.core.tools.cleanup.Styles

class AppManagerLoadingDialog(context: Context) :
    Dialog(context, Styles.LoadingDialogTheme) {

    internal val loadingIcon: ImageView
    internal val rotateAnimation: RotateAnimation

    init {
        setContentView(CleanupResources.cleanup_app_manager_dialog_loading)
        loadingIcon = findViewById(Ids.iv_loading)
        // Rotates a full turn around the icon's centre, at 0.5 of its own width and height.
        rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.duration = 1000
        // -1 repeats without end. With the linear interpolator and RESTART, each 1000 ms cycle
        // turns at a constant speed and jumps from 360 back to 0.
        rotateAnimation.repeatCount = -1
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.repeatMode = Animation.RESTART
    }

    /**
     * Cancelling the animation and clearing it from the icon stops it from running after the
     * window closes.
     */
    override fun cancel() {
        super.cancel()
        rotateAnimation.cancel()
        loadingIcon.clearAnimation()
    }

    override fun dismiss() {
        super.dismiss()
        rotateAnimation.cancel()
        loadingIcon.clearAnimation()

    }
}
