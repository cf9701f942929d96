/*
 * Passes the view and action to ClickDebouncer.debounceClicks and returns its result.
 */
package com.app.common.ext

import android.view.View
import app.network.ui.ClickDebouncer

fun setClickAction(view: View, action: (View) -> Unit) = ClickDebouncer.debounceClicks(view, action)
