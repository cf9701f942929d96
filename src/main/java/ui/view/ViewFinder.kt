/*
 * Looks up a view by id under a given view and returns it as the caller's type, or null when it is
 * absent or the lookup throws.
 */
package ui.view

import android.view.View
import androidx.annotation.IdRes

object ViewFinder {
    @JvmStatic
    fun <T : View?> findView(view: View, @IdRes id: Int): T? {
        var target: View? = null
        try {
            target = view.findViewById(id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return target as T?
    }
}
