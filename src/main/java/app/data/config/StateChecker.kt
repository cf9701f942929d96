package app.data.config

/** Switches keyed by a number. */
interface StateChecker {

    fun isCrashReport(n: Int): Boolean

    fun isTracing(n: Int): Boolean

    fun isPushEnabled(n: Int): Boolean

    fun isAnalyticsEnabled(n: Int): Boolean
}
