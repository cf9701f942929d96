/*
 * Each get makes a new logger whose d, i and w calls go straight to android.util.Log under its
 * tag.
 */
package app.base.core.kit.log.print

import android.util.Log

/** Loggers by tag. */
object LogCenter {

    fun get(tag: String): Logger = Logger(tag)

    class Logger(private val tag: String) {
        fun d(message: String) {
            Log.d(tag, message)
        }

        fun i(message: String) {
            Log.i(tag, message)
        }

        fun w(message: String) {
            Log.w(tag, message)
        }
    }
}
