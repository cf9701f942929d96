/*
 * A top-level shortcut that returns the application context obtained from AppContexts.
 */
package app.module.base.util

import android.content.Context
import app.context.AppContexts

fun appContext(): Context = AppContexts.getApplicationContext()
