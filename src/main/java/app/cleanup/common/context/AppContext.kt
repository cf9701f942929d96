/*
 * Hands each call for resources to AppContexts.getResources2() and returns its result.
 */
package app.cleanup.common.context

import android.content.res.Resources
import app.context.AppContexts

object AppContext {
    fun getResources2(): Resources = AppContexts.getResources2()
}
