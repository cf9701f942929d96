package app.scale.guide

import android.view.View

/**
 * Dismisses the guide of [action]'s page.
 */
class SkipButtonClickListener(private val action: ShowGuideAction) : View.OnClickListener {

    override fun onClick(v: View?) {
        action.owner.fragment.guide?.dismiss()
    }
}
