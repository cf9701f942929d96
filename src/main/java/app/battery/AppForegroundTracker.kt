/*
 * Shows an open-ad dialog when the app comes back to the foreground after more than 20 seconds in
 * the background. onActivityStopped records the stop time and sets pendingAdShow when the process
 * is no longer in the foreground. onActivityResumed checks that flag and the elapsed time, calls
 * showAdDialog, and then clears the flag. One lazily created instance holds this shared state, and
 * AdStatusListener receives the dialog's status callbacks.
 */
package app.battery

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.ad.dialog.OpenAdDialog
import app.model2.Tagged as DialogViewBinder
import app.data.EventBroadcaster
import app.model2.ActionConsumer
import app.process.util.LogHelper
import app.process.util.ProcessHelper
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 监听app生命周期回调实现类
 */
class AppForegroundTracker : Application.ActivityLifecycleCallbacks {

    // 最后一次 onActivityStopped 的时间
    private var lastStoppedTime: Long = 0L

    // 标记是否有待处理的广告显示
    private var pendingAdShow = false

    /**
     * instance is a Lazy, so callers read instance.value; the object is built on first access, and
     * lazy's default mode synchronizes that creation.
     */
    companion object {
        // 延迟创建的单例
        @JvmField
        val instance: Lazy<AppForegroundTracker> = lazy { AppForegroundTracker() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // 应用在后台停留超过 20s 后回到前台才显示广告
        LogHelper.logInfo(
            ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 254),
            oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 162) + pendingAdShow +
                oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 22) + (System.currentTimeMillis() - lastStoppedTime)
        )
        // If the app stopped at 1,000 ms and resumed at 22,000 ms, the gap is 21,000, which is
        // above 20000, so the dialog shows; a gap of exactly 20,000 does not.
        if (pendingAdShow && System.currentTimeMillis() - lastStoppedTime > 20000) {
            // 仅当 Activity 继承自 FragmentActivity 且实现了 DialogViewBinder 时显示
            if (activity is FragmentActivity && activity is DialogViewBinder) {
                showAdDialog(activity)
            }
        }
        // The flag is cleared on every resume, whether or not the dialog showed, so a later short
        // trip to the background cannot reuse an old flag.
        pendingAdShow = false
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // 如果处于待处理状态，直接返回
        if (pendingAdShow) return
        // 如果应用已不在前台，则设置 pendingAdShow 为 true
        pendingAdShow = !ProcessHelper.isAppInForeground()
        // The stop time is updated even when the app is still in the foreground, as happens when
        // switching between its own activities.
        lastStoppedTime = System.currentTimeMillis()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    fun showAdDialog(activity: FragmentActivity) {
        LogHelper.logInfo(
            oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 65),
            oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 163)
        )
        val item = ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 6)
        // 显示广告弹窗，第二个参数取默认值
        val fragment = OpenAdDialog.newInstance(item, callback = AdStatusListener)
        // 还原标签前缀的字节
        val bytes = byteArrayOf()
        // The loop runs from the end downward, so bytes[i - 1] is still unmodified when it is
        // combined with bytes[i]; index 0 is handled afterwards with a fixed key.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 10).toByte()
        // The fragment tag joins the restored prefix, '#' and item.
        fragment.show(
            activity.supportFragmentManager,
            String(bytes) + '#' + item
        )
    }

    object AdStatusListener: ActionConsumer<AdStatus> {
        override fun accept(status: AdStatus?) {
            LogHelper.logInfo(
                oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 78),
                ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 25) + status
            )
            // Matching on ordinal ties this behaviour to AdStatus declaration order, and a null
            // status gives a null ordinal that falls to else.
            when(status?.ordinal) {
                3 -> EventBroadcaster.reportError(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 128))
                4 -> EventBroadcaster.reportError(ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0.ooOOO0O0.ooOOO0O0(byteArrayOf(), 122))
                else -> {}
            }
        }

    }
}
