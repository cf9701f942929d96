/*
 * Forwards to AppContexts.getApplicationContext2 under the name applicationContext2.
 */
package app.clean.core.context

import android.content.Context
import app.context.AppContexts

object AppContext {
    fun applicationContext2(): Context = AppContexts.getApplicationContext2()
}
