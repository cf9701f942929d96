package core.log.tool.debug.level.config

import android.util.Log
import app.base.support.logging.ConfigValueFactory

object Analytics {

    /** Whether output of [level] (0 verbose, 1 debug, 2 info, 3 warn, 4 error) is printed. */
    fun isLoggable(level: Int): Boolean =
        level + Log.VERBOSE >= (ConfigValueFactory.loader?.minPriority ?: Log.VERBOSE)
}
