package app.base.support.logging

import android.content.Context
import android.util.Log

/**
 * Log settings of one process: its tag and whether debug output is wanted.
 * [run] works out the lowest priority that gets printed.
 */
class ConfigLoader(
    val context: Context,
    val tag: String,
    val debug: Boolean
) : Runnable {

    var minPriority: Int = Log.VERBOSE
        private set

    override fun run() {
        minPriority = if (debug) Log.VERBOSE else Log.INFO
    }
}
