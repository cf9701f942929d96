/*
 * Makes chosen activities showable over the lock screen as each one is created, by matching its
 * fully qualified class name against a mutable list.
 */
package app.news.host

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

/**
 * 锁屏显示生命周期回调
 * 用于实现锁屏时显示内容的功能
 */
class ShowWhenLockedCallbacks : Application.ActivityLifecycleCallbacks {

    // 需要在锁屏时显示的 Activity 列表
    @JvmField
    val showWhenLockedActivities = arrayListOf<String>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // 检查当前 Activity 是否需要锁屏显示
        if (activity.javaClass.name in showWhenLockedActivities) {
            // setShowWhenLocked exists only from API 27, so older devices rely on the window flag
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                activity.setShowWhenLocked(true)
            }
            // 添加锁屏显示标志
            activity.window?.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
    }

    override fun onActivityDestroyed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
}
