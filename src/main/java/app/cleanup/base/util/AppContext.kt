/*
 * Hands each call for resources to AppContexts.getResources() and returns its result.
 */
package app.cleanup.base.util

import android.content.res.Resources
import app.context.AppContexts

object AppContext {
    fun resources(): Resources = AppContexts.getResources()
}
