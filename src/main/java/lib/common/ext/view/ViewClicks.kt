/*
 * Attaches a click handler to a view through ClickDebouncer's debounceClicks, passing the view
 * along.
 */
package lib.common.ext.view

import android.view.View
import app.network.ui.ClickDebouncer

fun View.debounceClick(action: (View) -> Unit) = ClickDebouncer.debounceClicks(this, action)
