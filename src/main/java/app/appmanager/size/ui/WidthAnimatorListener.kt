/*
 * Drives the search field's width from a running ValueAnimator and updates the layout on each
 * animation frame.
 */
package app.appmanager.size.ui

import android.animation.ValueAnimator
import app.manager.AppManagerActivity
import app.manager.AppManagerActivity.Companion.getSearchEdit

class WidthAnimatorListener(val host: AppManagerActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val layoutParams = getSearchEdit(host).layoutParams
        layoutParams.width = valueAnimator.animatedValue as Int
        // Changing layoutParams alone does not re-measure the view, so requestLayout applies the
        // new width.
        getSearchEdit(host).requestLayout()
    }
}
