/*
 * Resolves the current theme's accent color attribute to a color value.
 */
package app.core.ui.base.util.res

import android.content.Context
import android.util.TypedValue

object ThemeColors {
    fun accentColor(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.colorAccent, value, true)
        // A fresh TypedValue holds 0 in data, so the result is 0 when the theme does not resolve
        // colorAccent.
        return value.data
    }
}
