/*
 * Singleton whose two functions return the application Context and Resources from AppContexts on
 * each call.
 */
package app.module.common.context

import android.content.Context
import android.content.res.Resources
import app.context.AppContexts

object AppContext {
    fun getContext(): Context = AppContexts.getApplicationContext()

    fun getResources2(): Resources = AppContexts.getResources2()
}
