/*
 * Top-level form of ClickDebouncer.debounceClicks taking the view as an argument.
 */
package app.ui.view

import android.view.View
import app.network.ui.ClickDebouncer

fun debounceClicks(view: View, action: (View) -> Unit) = ClickDebouncer.debounceClicks(view, action)
