/*
 * Declares what an app config supplies: identity and build values, an observable enable flag and a
 * numbered switch checker. It also declares the hooks for setup, launch, activity events and
 * termination, and for taking a logger.
 */
package app.data.config

import android.app.Activity
import android.content.Context
import app.base.util.observable.ObservableValue

/** What the app tells about itself (ids, names, version, channel) and its life hooks. */
interface AppConfig {

    val enabledFlag: ObservableValue<Boolean>

    /**
     * StateChecker here resolves to this package's numbered switch checker, not the remote one.
     */
    val featureFlags: StateChecker

    val packageName: String

    val appId: String

    val appName: String

    val appVersion: String

    val versionCode: Int

    val buildType: String

    val buildTag: String

    val appKey: String

    val identifier: String

    val serverHost: String

    val channel: String

    val threadCount: Int

    val installSource: String

    val logLevel: Int

    val maxCacheSize: Int

    val retryCount: Int

    val defaultTag: String

    val userAgent: String

    fun init(context: Context)

    fun onLaunch()

    fun onActivityCreated(activity: Activity)

    fun onActivityPaused(activity: Activity)

    fun onActivityDestroyed(activity: Activity)

    fun onTerminate()

    fun attachLogger(logger: AppLogger)
}
