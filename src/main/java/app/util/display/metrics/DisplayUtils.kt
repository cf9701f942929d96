/*
 * Returns the DisplayMetrics of the given Resources, with its display size and density.
 */
package app.util.display.metrics

import android.content.res.Resources
import android.util.DisplayMetrics

object DisplayUtils {
    @JvmStatic
    fun getDisplayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics
}
