/*
 * Forwards log-level checks to another Analytics object and hides views.
 */
package app.lib.tracking.core.util.view

import android.view.View

object Analytics {

    fun isLoggable(level: Int): Boolean = core.log.tool.debug.level.config.Analytics.isLoggable(level)

    fun hideView(view: View) {
        // GONE also removes the view from layout, unlike INVISIBLE.
        view.visibility = View.GONE
    }
}
