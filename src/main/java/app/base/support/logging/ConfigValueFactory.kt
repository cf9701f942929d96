/*
 * Central log output: every call ends in println, which writes to android.util.Log only when the
 * priority reaches the installed loader's minimum. Many factory methods each return a new
 * TagLogger for a tag, and the one-line calls pick debug, info or error, falling back to
 * defaultTag when no tag is given. Exceptions are logged at error with their stack trace appended.
 */
package app.base.support.logging

import android.util.Log

/**
 * The log output of the app: tagged loggers and one-line calls, printed to the system log.
 * The Application installs a [ConfigLoader] at start; until then every priority is printed.
 */
object ConfigValueFactory {

    /**
     * Its minPriority is read on every println, so a loader set later applies at once; minPriority
     * stays VERBOSE until the loader's run is called.
     */
    @JvmStatic
    var loader: ConfigLoader? = null

    /**
     * Tag for calls that take none; empty until set.
     */
    @JvmStatic
    var defaultTag: String = ""

    @JvmStatic
    fun println(priority: Int, tag: String, msg: String) {
        // Priorities rise from VERBOSE to ERROR, so with a loader whose run saw debug false the
        // minimum is INFO: DEBUG (3) is dropped and WARN (5) printed.
        if (priority >= (loader?.minPriority ?: Log.VERBOSE)) {
            Log.println(priority, tag, msg)
        }
    }

    /**
     * A null throwable leaves msg as it is; otherwise the stack trace follows on a new line.
     */
    internal fun withStackTrace(msg: String, tr: Throwable?): String =
        if (tr == null) msg else msg + '\n' + Log.getStackTraceString(tr)

    /**
     * Each of these factories returns a fresh TagLogger for the tag; none caches one.
     */
    @JvmStatic
    fun getLogger(tag: String): TagLogger = TagLogger(tag)

    @JvmStatic
    fun create(tag: String): TagLogger = TagLogger(tag)

    @JvmStatic
    fun of(tag: String): TagLogger = TagLogger(tag)

    @JvmStatic
    fun tag(tag: String): TagLogger = TagLogger(tag)

    @JvmStatic
    fun forTag(tag: String): TagLogger = TagLogger(tag)

    @JvmStatic
    fun loggerFor(tag: String): TagLogger = TagLogger(tag)

    @JvmStatic
    fun logger(tag: String): TagLogger = TagLogger(tag)

    @JvmStatic
    fun get(tag: String): TagLogger = TagLogger(tag)

    @JvmStatic
    fun getInstance(tag: String): TagLogger = TagLogger(tag)

    @JvmStatic
    fun fromString(tag: String): TagLogger = TagLogger(tag)

    @JvmStatic
    fun scoped(tag: String): TagLogger = TagLogger(tag)

    /**
     * Debug under defaultTag.
     */
    @JvmStatic
    fun log(msg: String) = println(Log.DEBUG, defaultTag, msg)

    @JvmStatic
    fun log(tag: String, msg: String) = println(Log.DEBUG, tag, msg)

    @JvmStatic
    fun d(msg: String) = log(msg)

    @JvmStatic
    fun debug(msg: String) = log(msg)

    @JvmStatic
    fun d(tag: String, msg: String) = log(tag, msg)

    @JvmStatic
    fun print(msg: String) = log(msg)

    @JvmStatic
    fun put(msg: String) = log(msg)

    @JvmStatic
    fun put(tag: String, msg: String) = log(tag, msg)

    @JvmStatic
    fun i(tag: String, msg: String) = println(Log.INFO, tag, msg)

    @JvmStatic
    fun info(msg: String) = println(Log.INFO, defaultTag, msg)

    @JvmStatic
    fun logInfo(msg: String) = println(Log.INFO, defaultTag, msg)

    @JvmStatic
    fun logInfo(tag: String, msg: String) = println(Log.INFO, tag, msg)

    @JvmStatic
    fun logError(msg: String) = println(Log.ERROR, defaultTag, msg)

    @JvmStatic
    fun logError(tag: String, msg: String) = println(Log.ERROR, tag, msg)

    /**
     * Error level under defaultTag, with the stack trace of tr added when it is not null.
     */
    @JvmStatic
    fun logException(tr: Throwable?, msg: String) = println(Log.ERROR, defaultTag, withStackTrace(msg, tr))

    /**
     * report, reportCrash and reportError log the exception only here, at error level.
     */
    @JvmStatic
    fun report(tr: Throwable?, msg: String) = logException(tr, msg)

    @JvmStatic
    fun reportCrash(tr: Throwable?, msg: String) = logException(tr, msg)

    @JvmStatic
    fun reportError(tr: Throwable?, msg: String) = logException(tr, msg)
}
