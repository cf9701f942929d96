/*
 * Enqueues the alive work again unless an unfinished run exists. It is attached as a listener to a
 * unique-work lookup, so get() has already completed when run() executes.
 */
package app.proxy.work

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy.REPLACE
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.lottie.codec.Base64Decoder
import com.google.common.util.concurrent.ListenableFuture
import app.data.AppProxy
import com.tz.gg.appproxy.wk.AliveStWork
import oOOoOoO0.oOOO0oO0.ooOoooO_2

/**
 * 检查alive任务状态：未结束则跳过，否则重新安排
 */
class AliveCheckTask(private val workInfos: ListenableFuture<List<WorkInfo>>,
                     private val delay: Long,
                     private val workManager: WorkManager) : Runnable {
    override fun run() {
        // Only the first WorkInfo is read, since unique work with REPLACE is treated as having at
        // most one current entry.
        val info = try {
            workInfos.get()?.firstOrNull()
        } catch (e: Throwable) {
            // If the lookup fails, it counts as no existing work, so the code falls through and
            // reschedules.
            null
        }
        // 任务没结束 跳过
        if (info != null && !info.state.isFinished) {
            // 不再安排新的任务
            AppProxy.taskLauncher.trace(AliveStWork.logTag + ooOoooO_2.o0oOo0O0(byteArrayOf(), 183))
            // Returning here matters because the REPLACE enqueue below would cancel the running or
            // queued work.
            return
        }
        // 工作已结束或不存在 重新安排
        WorkScheduler.configureWorkRequest(
                OneTimeWorkRequest.Builder(AliveStWork::class.java),
                delay)
                .setConstraints(Constraints.NONE) // 不限制网络
                .build()
                .let { it ->
                    workManager.enqueueUniqueWork(AliveStWork.logTag, REPLACE, it)
                    // 输出事件
                    AppProxy.taskLauncher
                            .log(ooOoooO_2.o0oOo0O0(byteArrayOf(), 216) + delay + Base64Decoder.decode(byteArrayOf(), 233))
                }
    }
}
