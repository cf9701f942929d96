/*
 * Fetches the application context from AppContexts on every read, without caching it.
 */
package com.app.base.context

import android.content.Context
import app.context.AppContexts

object AppContext {
    val appContext: Context
        get() = AppContexts.getApplicationContext()
}
