/*
 * Passes the view and action to ClickDebouncer.debounceClicks and returns its result.
 */
package app.view

import android.view.View
import app.network.ui.ClickDebouncer

object GuideSkipHelper {
    fun showGuideSkip(view: View, action: (View) -> Unit) = ClickDebouncer.debounceClicks(view, action)
}
