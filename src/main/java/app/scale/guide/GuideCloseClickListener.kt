package app.scale.guide

import android.view.View

/**
 * Closes the guide of [action]'s page.
 */
class GuideCloseClickListener(private val action: ShowGuideAction) : View.OnClickListener {

    override fun onClick(v: View?) {
        action.owner.fragment.guide?.dismiss()
    }
}
