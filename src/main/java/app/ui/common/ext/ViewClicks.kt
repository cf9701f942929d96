/*
 * Lets a View call ClickDebouncer.debounceClicks on itself as an extension.
 */
package app.ui.common.ext

import android.view.View
import app.network.ui.ClickDebouncer

fun View.debounceClicks(action: (View) -> Unit) = ClickDebouncer.debounceClicks(this, action)
