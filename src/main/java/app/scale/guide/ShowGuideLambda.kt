package app.scale.guide

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.lifecycle.Scopes
import guide.ui.GuideHelper

/**
 * Shows the guide on [view] through [GuideHelper] with a new [ShowGuideAction],
 * then returns true.
 */
class ShowGuideLambda(
    val fragment: GuideController,
    val view: View,
    val activity: FragmentActivity
) : () -> Boolean {

    override fun invoke(): Boolean {
        GuideHelper.showGuide(Scopes.of(fragment), view, ShowGuideAction(this))
        return true
    }
}
