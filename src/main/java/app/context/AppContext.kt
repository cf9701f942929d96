/*
 * Forwards to AppContexts. The property and getContext return the same application context; the
 * other two return the second context and the resources.
 */
package app.context

import android.content.Context
import android.content.res.Resources

object AppContext {
    val applicationContext: Context
        get() = AppContexts.getApplicationContext()

    fun getContext(): Context = AppContexts.getApplicationContext()

    fun getApplicationContext2(): Context = AppContexts.getApplicationContext2()

    fun getResources2(): Resources = AppContexts.getResources2()
}
