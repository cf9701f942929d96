package app.data

import android.content.Context
import android.content.pm.ApplicationInfo
import java.util.concurrent.Callable

/**
 * Whether debug output is on: forced by [forceEnabled], else whether the app is debuggable
 * (read once from the context [contextSource] gives).
 */
object DebugCache {

    @JvmStatic
    var contextSource: Callable<Context>? = null

    @JvmStatic
    var forceEnabled: Boolean = false

    private var debuggable: Boolean? = null

    @JvmStatic
    fun isDebugEnabled(): Boolean {
        if (forceEnabled) {
            return true
        }
        debuggable?.let { return it }
        val context = contextSource?.call() ?: return false
        return ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0).also {
            debuggable = it
        }
    }
}
