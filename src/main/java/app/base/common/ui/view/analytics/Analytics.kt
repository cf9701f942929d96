package app.base.common.ui.view.analytics

import android.view.View
import android.view.ViewGroup

object Analytics {

    /** Takes a state view off the layout that shows it, so the content shows again. */
    fun trackView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
