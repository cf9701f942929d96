/*
 * Tracks activity lifecycle callbacks to follow the app's foreground and background state and to
 * reach live activities. Starts and stops move a counter of started activities: a stop that brings
 * it to zero sets inBackground and logs, and a resume clears the flag again. Creation and
 * destruction keep a weak map from each live activity to its simple class name. closeAllActivities
 * walks a copy of that map to finish the activities, and it can spare KeepAliveActivity instances.
 * The count means something only if every stop this instance sees was preceded by a start it also
 * saw, because an unmatched stop takes it below zero.
 */
package app.delegate

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import app.base.activity.KeepAliveActivity
import app.base.support.logging.ConfigValueFactory
import app.device.DeviceChecks
import app.lottie.codec.Base64Decoder
import java.util.WeakHashMap
import strings.codec.StringDecoder

/**
 * Activity 生命周期监听器，跟踪前后台状态。
 *
 * 通过计数器 [startedCount] 判断是否进入后台（计数归零即后台）。
 *
 * 弱引用 Map [activityNames] 记录存活的 Activity，
 * 供 [closeAllActivities] 批量关闭。
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Counts activities between onStart and onStop, for example A started (1), B started over it
     * (2), A stopped (1), B stopped (0) and the app is now in the background.
     */
    var startedCount: Int = 0

    /** 是否在后台 */
    var inBackground: Boolean = false

    /** 弱引用 Map，追踪存活 Activity，GC 后自动清理 */
    val activityNames = WeakHashMap<Activity, String>(16)

    /**
     * Evaluated once on first access, and true only when DeviceChecks.isSupported() holds and the
     * SDK is at least O_MR1 (API 27).
     */
    val sdkCheck by lazy {
        DeviceChecks.isSupported() &&
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
    }

    /** 进入后台时随日志输出 */
    @Volatile
    var tracking: Boolean = true

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Weak keys let an activity that never reports destruction drop out once it is garbage
        // collected.
        activityNames[activity] = activity.javaClass.simpleName
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityNames.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        ++startedCount
    }

    override fun onActivityResumed(activity: Activity) {
        // Any resume ends the background state, so a later drop to zero logs again.
        if (inBackground) {
            inBackground = false
        }
    }

    override fun onActivityPaused(activity: Activity) { /* no-op */ }

    override fun onActivityStopped(activity: Activity) {
        --startedCount
        // The !inBackground guard logs only on the transition into the background, not on repeated
        // zero counts.
        if (startedCount == 0 && !inBackground) {
            inBackground = true
            ConfigValueFactory.getLogger(StringDecoder.decodeBytes(byteArrayOf(), 132)).debug(Base64Decoder.decodeBase64(byteArrayOf(), 4))
            ConfigValueFactory.getLogger(StringDecoder.decodeBytes(byteArrayOf(), 236)).debug(StringDecoder.decodeBytes(byteArrayOf(), 218) + tracking)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { /* no-op */ }

    /**
     * 关闭所有存活的 Activity，[skipKeepAlive] 为 true 时保留 [KeepAliveActivity]。
     *
     * 满足设备条件时关闭后等待 500 毫秒。
     */
    fun closeAllActivities(skipKeepAlive: Boolean) {
        val activities = activityNames.keys
        ConfigValueFactory.getLogger(Base64Decoder.decodeBase64(byteArrayOf(), 31)).debug(StringDecoder.decodeBytes(byteArrayOf(), 255) + activities.size)
        if (activities.isEmpty()) return
        // A copy is iterated so that entries removed by onActivityDestroyed or by garbage
        // collection cannot change the collection mid-loop.
        for (activity in activities.toList()) {
            when {
                skipKeepAlive && activity is KeepAliveActivity -> {
                    ConfigValueFactory.getLogger(StringDecoder.decodeBytes(byteArrayOf(), 165)).debug(Base64Decoder.decodeBase64(byteArrayOf(), 237) + activity)
                }
                else -> {
                    ConfigValueFactory.getLogger(StringDecoder.decodeBytes(byteArrayOf(), 120)).info(StringDecoder.decodeBytes(byteArrayOf(), 175) + activity.javaClass.name)
                    activity.finish()
                    // Zero animation ids suppress the exit transition of each finished activity.
                    activity.overridePendingTransition(0, 0)
                }
            }
        }
        if (DeviceChecks.needsSleep()) {
            ConfigValueFactory.getLogger(StringDecoder.decodeBytes(byteArrayOf(), 56)).debug(StringDecoder.decodeBytes(byteArrayOf(), 77))
            try {
                // Blocks the calling thread, and an interrupt just ends the wait early without
                // rethrowing.
                Thread.sleep(500)
            } catch (e: InterruptedException) {
            }
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
         */
        val instance by lazy { ActivityTracker() }

        init {
            Base64Decoder.decodeBase64(byteArrayOf(), 213)
        }
    }
}
