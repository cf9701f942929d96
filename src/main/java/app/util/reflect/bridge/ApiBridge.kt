/*
 * Returns the DisplayMetrics held by the given Resources, with its size and density.
 */
package app.util.reflect.bridge

import android.content.res.Resources
import android.util.DisplayMetrics

object ApiBridge {
    @JvmStatic
    fun displayMetricsOf(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics
}
