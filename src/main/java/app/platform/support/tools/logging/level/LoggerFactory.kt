package app.platform.support.tools.logging.level

import android.util.Log
import app.base.support.logging.ConfigValueFactory

object LoggerFactory {
    /** Whether messages of [priority] reach the log output. */
    @JvmStatic
    fun isLoggable(priority: Int): Boolean = priority >= (ConfigValueFactory.loader?.minPriority ?: Log.VERBOSE)
}
