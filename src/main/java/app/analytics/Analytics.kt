package app.analytics

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object Analytics {

    /** The activity [context] is or wraps, else [fallback]; [mask] marks which arguments were left at their default. */
    @JvmStatic
    fun findActivity(context: Context?, fallback: Activity?, mask: Int): Activity? {
        var current = context
        while (current != null) {
            if (current is Activity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return fallback
    }

    /** Whether log output of [level] is printed. */
    @JvmStatic
    fun isEnabled(level: Int): Boolean = core.log.tool.debug.level.config.Analytics.isLoggable(level)
}
