/*
 * Gives back the display metrics of the given Resources, as Resources.getDisplayMetrics reports
 * them.
 */
package app.protect.invoke.runtime

import android.content.res.Resources
import android.util.DisplayMetrics

object InstrumentInjector {
    @JvmStatic
    fun getDisplayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics
}
