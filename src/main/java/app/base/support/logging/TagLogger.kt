/*
 * Logger fixed to one tag; each method prints at verbose, debug, info, warn or error through
 * ConfigValueFactory.println, so the loader's minimum priority applies, and many names are aliases
 * of d.
 */
package app.base.support.logging

import android.util.Log

/**
 * Prints messages under one tag through [ConfigValueFactory].
 */
open class TagLogger(val tag: String) {

    fun v(msg: String) = ConfigValueFactory.println(Log.VERBOSE, tag, msg)

    fun trace(msg: String) = v(msg)

    fun d(msg: String) = ConfigValueFactory.println(Log.DEBUG, tag, msg)

    fun print(msg: String) = d(msg)

    fun debug(msg: String) = d(msg)

    fun logDebug(msg: String) = d(msg)

    fun log(msg: String) = d(msg)

    fun write(msg: String) = d(msg)

    fun set(msg: String) = d(msg)

    /**
     * Logs msg at debug; the logger's tag stays the one it was made with.
     */
    fun setTag(msg: String) = d(msg)

    fun getValue(msg: String) = d(msg)

    fun logSkip(msg: String) = d(msg)

    fun logEvent(msg: String) = d(msg)

    fun report(msg: String) = d(msg)

    fun i(msg: String) = ConfigValueFactory.println(Log.INFO, tag, msg)

    fun info(msg: String) = i(msg)

    fun logInfo(msg: String) = i(msg)

    fun w(msg: String) = ConfigValueFactory.println(Log.WARN, tag, msg)

    fun warn(msg: String) = w(msg)

    fun logWarning(msg: String) = w(msg)

    fun e(msg: String) = ConfigValueFactory.println(Log.ERROR, tag, msg)

    /**
     * Formats first, so "id %d" with 7 gives "id 7", and then appends tr's stack trace.
     */
    fun e(tr: Throwable, format: String, vararg args: Any?) =
        e(ConfigValueFactory.withStackTrace(String.format(format, *args), tr))

    fun error(msg: String) = e(msg)

    /**
     * Accepts a null throwable and then logs msg alone at error.
     */
    fun error(tr: Throwable?, msg: String) = e(ConfigValueFactory.withStackTrace(msg, tr))

    fun logError(msg: String) = e(msg)

    fun logException(tr: Throwable?, msg: String) = error(tr, msg)
}
