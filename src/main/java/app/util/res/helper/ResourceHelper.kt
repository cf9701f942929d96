/*
 * Returns the DisplayMetrics of the given Resources, holding the display's size and density.
 */
package app.util.res.helper

import android.content.res.Resources
import android.util.DisplayMetrics

object ResourceHelper {
    @JvmStatic
    fun getDisplayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics
}
