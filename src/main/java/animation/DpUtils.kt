/*
 * Converts a dp value to pixels with the application's display metrics; at density 3, 10f becomes
 * 30f.
 */
package animation

import android.util.TypedValue
import common.framework.app.core.di.holder.baseAppComponent

fun Float.dpToPx(): Float {
    val context = baseAppComponent.application
    val resources = context.resources
    val displayMetrics = resources.displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, displayMetrics)
}
