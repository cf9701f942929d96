/*
 * Waits for the first resumed activity that implements Tagged and then runs
 * ConfigHelper.initialize, using the shared hasFirstResumed flag to skip every later resume; the
 * other lifecycle callbacks do nothing. One instance is kept in instanceHolder and built lazily
 * through LazyFactory.
 */
package ad.session.provider

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.model2.Tagged
import ads.config.helper.ConfigHelper
import lib.base.core.util.LazyFactory
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 防止重新进入，重复初始化各类配置.
 */
class AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    companion object {
        @JvmField
        val instanceHolder: Lazy<AppLifecycleCallbacks> = LazyFactory.create {
            AppLifecycleCallbacks()
        }
    }

    /**
     * 是否已处理过首次进入
     * **/
    val hasFirstResumed = AtomicBoolean(false)


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        // Non-Tagged activities leave the flag false, so a later Tagged activity can still start
        // initialization.
        if (hasFirstResumed.get() || activity !is Tagged) return
        // The flag is set before initialize runs, so if initialize throws, the flag stays true and
        // it is not retried.
        hasFirstResumed.set(true)
        ConfigHelper.initialize()
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

}
