/*
 * Reads the Application from AppContexts on every access.
 */
package app.base.common.context

import android.app.Application
import app.context.AppContexts

object AppContext {
    val application: Application
        get() = AppContexts.getApplication()
}
