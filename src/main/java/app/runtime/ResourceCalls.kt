/*
 * Returns the display metrics held by the Resources object given as the last argument.
 */
package app.runtime

import android.content.res.Resources
import android.util.DisplayMetrics

object ResourceCalls {
    @JvmStatic
    fun displayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics
}
