/*
 * Returns the display metrics of the Resources object passed in, read straight from it.
 */
package app.protect.calls.bridge

import android.content.res.Resources
import android.util.DisplayMetrics

object CallBridge {
    @JvmStatic
    fun metricsOf(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics
}
