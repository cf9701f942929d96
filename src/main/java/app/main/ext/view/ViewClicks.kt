/*
 * Lets any view pass its clicks through ClickDebouncer.debounceClicks with one extension call.
 */
package app.main.ext.view

import android.view.View
import app.network.ui.ClickDebouncer

fun View.debounceClicks(action: (View) -> Unit) = ClickDebouncer.debounceClicks(this, action)
