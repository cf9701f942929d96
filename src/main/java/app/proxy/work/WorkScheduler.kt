/*
 * Enqueues background WorkManager jobs as unique one-time requests under per-job names with
 * REPLACE, so a repeat call cancels the earlier request and restarts its delay. Each request is
 * built by configureWorkRequest. The alive job is not enqueued directly: its lookup future passes
 * control to AliveCheckTask, which enqueues only when nothing unfinished exists.
 */
package app.proxy.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy.REPLACE
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.lottie.codec.Base64Decoder
import com.common.base.app.component.di.baseAppComponent
import app.data.AppProxy
import app.ads.executor.DelegatingExecutor
import com.tz.gg.appproxy.wk.AliveStWork
import com.tz.gg.appproxy.wk.AppAliveWork
import com.tz.gg.appproxy.wk.OlCfgUpdateWork
import com.tz.gg.appproxy.wk.SdkConfigDogWork
import com.tz.gg.appproxy.wk.SdkConfigUpdateWork
import com.tz.gg.appproxy.wk.SdkMMCWork
import io.reactivex.rxjava3.schedulers.Schedulers
import oOOoOoO0.oOOO0oO0.ooOoooO_2
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue

/**
 * 调度工具： 用于调度一系列后台任务
 * @see AliveCheckTask
 */
object WorkScheduler {

    /**
     * The context is looked up from baseAppComponent on every access rather than cached.
     */
    private val context: Context get() = baseAppComponent.appContext()

    /**
     * When true, every schedule method returns without enqueuing or logging. AliveCheckTask does
     * not check it once it has been attached.
     */
    @JvmField
    var schedulingDisabled = false

    @JvmStatic
    fun formatDateTime(calendar: Calendar): String {
        val year = calendar.get(Calendar.YEAR)
        // Calendar months are zero-based, so January reads as 0 and becomes 1.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DATE)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)
        // Fields are not zero-padded, so a minute of 7 prints as "7", not "07".
        return "$year-$month-$day $hour:$minute:$second"
    }

    /**
     * 当前时刻和指定秒之间的间隔，间隔为0时返回指定秒
     */
    @JvmStatic
    fun secondsDelta(second: Int): Int {
        // The current second is 0 to 59. If it is 10 and the argument is 25, the result is |10-25|
        // = 15. If it is 25, the difference is 0, takeIf yields null, and 25 is returned.
        return Calendar.getInstance().get(Calendar.SECOND).let { s -> (s - second).absoluteValue.takeIf { it > 0 } }
                ?: second
    }

    /**
     * 安排OlCfg配置更新任务
     */
    fun scheduleOlCfgUpdate(delay: Long) {
        // The request is built and enqueued before logging, so the log follows the enqueue call.
        if (!schedulingDisabled) {
            configureWorkRequest(
                    OneTimeWorkRequest.Builder(OlCfgUpdateWork::class.java),
                    delay)
                    .build()
                    .let { it ->
                        WorkManager.getInstance(context)
                                .enqueueUniqueWork(OlCfgUpdateWork.workName, REPLACE, it)
                    }
            // log
            AppProxy.taskLauncher.log(ooOoooO_2.o0oOo0O0(byteArrayOf(), 19) + delay + Base64Decoder.decode(byteArrayOf(), 19))
        }
    }

    /**
     * 启动拉取sdk配置任务
     */
    fun scheduleSdkConfigUpdate(delay: Long) {
        if (!schedulingDisabled) {
            configureWorkRequest(
                    OneTimeWorkRequest.Builder(SdkConfigUpdateWork::class.java),
                    delay)
                    .build()
                    .let { it ->
                        WorkManager.getInstance(context)
                                .enqueueUniqueWork(SdkConfigUpdateWork.TAG, REPLACE, it)
                    }
            AppProxy.taskLauncher.trace(ooOoooO_2.o0oOo0O0(byteArrayOf(), 6) + delay + ooOoooO_2.o0oOo0O0(byteArrayOf(), 60))
        }
    }

    /**
     * 启动sdk配置看门狗任务
     */
    fun scheduleSdkConfigDog(delay: Long) {
        if (!schedulingDisabled) {
            configureWorkRequest(
                    OneTimeWorkRequest.Builder(SdkConfigDogWork::class.java),
                    delay)
                    .build()
                    .let { it ->
                        WorkManager.getInstance(context)
                                .enqueueUniqueWork(SdkConfigDogWork.tag, REPLACE, it)
                    }
            AppProxy.taskLauncher.log(ooOoooO_2.o0oOo0O0(byteArrayOf(), 4) + delay + ooOoooO_2.o0oOo0O0(byteArrayOf(), 231))
        }
    }

    /**
     * 检查当前是否有正在执行的alive
     */
    fun scheduleAliveStCheck(delay: Long) {
        if (!schedulingDisabled) {
            // The lookup is asynchronous. AliveCheckTask runs through a DelegatingExecutor over
            // RxJava's io scheduler after the future completes, so its blocking get() does not
            // hold up this caller.
            WorkManager.getInstance(context).let { wm ->
                wm.getWorkInfosForUniqueWork(AliveStWork.logTag)
                        .let { future ->
                            future.addListener(
                                    AliveCheckTask(future, delay, wm),
                                    DelegatingExecutor(Schedulers.io()))
                        }
            }
        }
    }

    /**
     * 安排SdkMMC任务
     */
    fun scheduleSdkMmc(delay: Long) {
        if (!schedulingDisabled) {
            // Unlike the other jobs, this unique name comes from a decode call rather than a
            // constant on the work class.
            WorkManager.getInstance(context).let { wm ->
                wm.enqueueUniqueWork(
                        Base64Decoder.decode(byteArrayOf(), 109),
                        REPLACE,
                        configureWorkRequest(OneTimeWorkRequest.Builder(SdkMMCWork::class.java), delay).build())
            }
            AppProxy.taskLauncher.log(ooOoooO_2.o0oOo0O0(byteArrayOf(), 194) + delay + ooOoooO_2.o0oOo0O0(byteArrayOf(), 89))
        }
    }

    // 需要联网，线性退避15秒，delay大于0时延迟执行
    fun configureWorkRequest(builder: OneTimeWorkRequest.Builder, delay: Long): OneTimeWorkRequest.Builder {
        // All requests require a connected network. AliveCheckTask later replaces this constraint
        // with Constraints.NONE.
        return builder.setConstraints(Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build())
                .setBackoffCriteria(BackoffPolicy.LINEAR, 15, TimeUnit.SECONDS)
                .let { configured ->
                    if (delay > 0) configured.setInitialDelay(delay, TimeUnit.SECONDS) else configured
                }
    }

    /**
     * 调度保活任务
     */
    fun scheduleAppAlive(delay: Long) {
        if (!schedulingDisabled) {
            // REPLACE cancels any pending or running work under the same unique name before
            // enqueuing this one.
            WorkManager.getInstance(context)
                    .enqueueUniqueWork(AppAliveWork.ALIVE_KEY, REPLACE,
                            configureWorkRequest(OneTimeWorkRequest.Builder(AppAliveWork::class.java), delay)
                                    .build()
                    )
            AppProxy.taskLauncher.log(ooOoooO_2.o0oOo0O0(byteArrayOf(), 181) + delay + Base64Decoder.decode(byteArrayOf(), 115))
        }
    }
}
