/*
 * Converts dp to rounded whole pixels: density 2.75 turns 10dp into 28.
 */
package util.android.ext.dimension

import android.content.Context

fun Context.dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
