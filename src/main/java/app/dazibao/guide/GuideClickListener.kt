package app.dazibao.guide

import android.view.View

/**
 * Runs [action] and then [report] on a click on the guide's target.
 */
class GuideClickListener(
    private val action: View.OnClickListener,
    private val report: View.OnClickListener
) : View.OnClickListener {

    override fun onClick(v: View?) {
        action.onClick(v)
        report.onClick(v)
    }
}
