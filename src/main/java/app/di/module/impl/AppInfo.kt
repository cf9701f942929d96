/*
 * Supplies the application's configuration, computing most values on every read from the
 * application held by AppComponentHolder. Package name, label and version come from the
 * PackageManager. Several identifiers come from manifest metadata through
 * BaseAdapter.readMetaData, whose third argument acts as the fallback. The remaining values are
 * fixed constants, and the lifecycle callbacks do nothing. enabledFlag starts false, and
 * featureFlags reports every feature as off.
 */
package app.di.module.impl

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import app.ad.load.impl.RuleBuilder
import app.base.di.holder.AppComponentHolder
import app.base.util.meta.BaseAdapter
import app.base.util.observable.ObservableValue
import app.data.config.AppConfig
import app.data.config.AppLogger
import app.lottie.codec.Base64Decoder
import app.model2.Result2
import common.text.StringDecoder

class AppInfo : AppConfig {
    override val enabledFlag = ObservableValue<Boolean>(false)
    override val featureFlags = NoOpFeatureFlags()

    override fun onLaunch() {
    }

    override fun onActivityCreated(activity: Activity) {
    }

    override val packageName: String
        get() {
            val application = AppComponentHolder.baseAppComponent.application
            return application.packageName
        }
    override val appId: String
        get() {
            val value = ""
            // Nothing is cached, so metadata is looked up again on each access, with the empty
            // string as the default.
            return BaseAdapter.readMetaData(AppComponentHolder.baseAppComponent.application, StringDecoder.decodeBytes(byteArrayOf(), 70), value)
        }
    override val appName: String
        get() {
            var value: CharSequence = ""
            val application = AppComponentHolder.baseAppComponent.application
            val s: String = application.packageName
            try {
                // The lookup targets this application's own package name, so a missing package is
                // not expected here; any NameNotFoundException is still caught.
                val packageInfo = application.packageManager.getPackageInfo(s, 0)
                try {
                    val packageManager = application.packageManager
                    value = packageInfo.applicationInfo.loadLabel(packageManager)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // If either lookup throws, value keeps its initial empty string, so callers get ""
            // instead of an exception.
            return value.toString()
        }
    override val appVersion: String
        get() {
            var value = ""
            val application = AppComponentHolder.baseAppComponent.application
            val s = application.packageName
            try {
                val packageInfo = application.packageManager.getPackageInfo(s, 0)
                // On failure this assignment is skipped and the getter returns the empty string
                // set above.
                value = packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return value
        }
    /**
     * This is a fixed value, not read from the package, so it does not follow the installed
     * build's version code.
     */
    override val versionCode: Int
        get() = -1
    override val buildType: String
        get() {
            val defaultValue = ""
            return BaseAdapter.readMetaData(AppComponentHolder.baseAppComponent.application, StringDecoder.decodeBytes(byteArrayOf(), 160), defaultValue)
        }
    override val buildTag: String
        get() = ""
    override val appKey: String
        get() {
            return Base64Decoder.decode(byteArrayOf(), 12)
        }
    override val identifier: String
        get() = appKey
    override val serverHost: String
        get() = ""
    override val channel: String
        get() {
            val context = AppComponentHolder.baseAppComponent.application
            val command = StringDecoder.decodeBytes(byteArrayOf(), 250)
            // Unlike appId, buildType and installSource, the fallback here is a decoded string
            // rather than "", so a missing entry still yields a non-empty default.
            return BaseAdapter.readMetaData(context, Base64Decoder.decode(byteArrayOf(), 198), command)
        }
    override val threadCount: Int
        get() = 2
    override val installSource: String
        get() {
            val context = AppComponentHolder.baseAppComponent.application
            val command = ""
            return BaseAdapter.readMetaData(context, StringDecoder.decodeBytes(byteArrayOf(), 225), command)
        }
    override val logLevel: Int
        get() = 1
    override val maxCacheSize: Int
        get() = 4
    override val retryCount: Int
        get() = 3
    override val defaultTag: String
        get() = ""

    override fun init(context: Context) {
        val s = Base64Decoder.decode(byteArrayOf(), 5)
        // This writes into the shared RuleBuilder instance, so calling init again replaces the
        // previous viewFilters value with a new Result2.
        RuleBuilder.instance().viewFilters.setValue(Result2(1, s))
    }
    override val userAgent: String
        get() = StringDecoder.decodeBytes(byteArrayOf(), 181)

    override fun onTerminate() {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun attachLogger(logger: AppLogger) {
    }
}
