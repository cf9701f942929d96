/*
 * Resolves a color resource id through ContextCompat, using the context held by the base app
 * component.
 */
package app.base.util.res

import androidx.core.content.ContextCompat
import app.base.di.AppComponentHolder

object ResourceUtils {

    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(AppComponentHolder.baseAppComponent.context, resId)
}
