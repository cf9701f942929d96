/*
 * Runs as a self-renewing WorkManager chain: each run refreshes the online time, starts
 * OnlineTimeCoroutine without waiting for it, logs the cached start time and enqueues the next run
 * under the same unique name. Using that name with REPLACE means a new enqueue overrides any
 * pending run.
 */
package com.tz.gg.appproxy.online

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.base.core.common.component.AppComponentHolder
import app.base.core.common.log.LogUtil
import app.codec.text.bytes.decode.ByteStringDecoder
import app.online.time.OnlineTimeCoroutine
import app.online.time.OnlineTimeTool
import app.online.time.StartTimeCache
import codec.strings.StringDecoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OnlineTimeWork(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    companion object {
        /**
         * Exposed as a static field for Java callers; it also serves as the log tag.
         */
        @JvmField
        val workName = StringDecoder.decode(byteArrayOf(), 249)

        // Schedules this worker as unique work after the given delay, replacing any pending run
        fun enqueue(context: Context, seconds: Long) {
            WorkManager.getInstance(context).enqueueUniqueWork(
                workName,
                ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.Builder(OnlineTimeWork::class.java)
                    .setInitialDelay(seconds, TimeUnit.SECONDS).build()
            )
        }
    }

    // Updates the online time, then re-schedules itself to run again in 10 seconds; a failed run is retried
    override fun doWork(): Result {
        try {
            OnlineTimeTool.updateTime()
            // Launched in GlobalScope, so this coroutine's exceptions never reach the catch below
            // and it may still be running after doWork returns.
            GlobalScope.launch { OnlineTimeCoroutine().run() }
            LogUtil.d(workName, ByteStringDecoder.decode(byteArrayOf(), 192) + StartTimeCache.getStartTimeValue())
            // Reached only if the update succeeded; otherwise the catch skips this rescheduling.
            enqueue(AppComponentHolder.baseAppComponent.application(), 10)
        } catch (e: Exception) {
            LogUtil.e(workName, StringDecoder.decode(byteArrayOf(), 146) + e.stackTraceToString())
            // On retry, WorkManager reruns this worker after backoff, so the chain keeps going
            // after a failure.
            return Result.retry()
        }
        return Result.success()
    }
}
