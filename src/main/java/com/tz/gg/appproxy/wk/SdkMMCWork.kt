/*
 * Runs as a WorkManager worker that, on a background coroutine, logs a message, refreshes the
 * AppProxy configuration if AppProxy has started, reports success and then asks WorkScheduler for
 * the next run after a slightly randomized delay.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.lottie.codec.Base64Decoder
import com.google.common.util.concurrent.ListenableFuture
import app.data.AppProxy
import app.proxy.work.WorkScheduler
import com.sdk.core.common.util.log.AdLogger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import runtime.strings.StringDecoder
import kotlin.math.roundToLong

class SdkMMCWork(context: Context, workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {

    companion object {
        init {
            StringDecoder.decodeBytes(byteArrayOf(), 131)
            Base64Decoder.decodeBase64(byteArrayOf(), 219)
        }
    }

    /**
     * startWork returns the future immediately; the coroutine later completes it through
     * completer.
     */
    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture { completer ->
        GlobalScope.launch {
            val logger = AdLogger.tag(StringDecoder.decodeBytes(byteArrayOf(), 108))
            logger.print(Base64Decoder.decodeBase64(byteArrayOf(), 253))
            // When AppProxy is not started, the refresh is skipped but the run still succeeds and
            // reschedules.
            if (AppProxy.isStarted) {
                AppProxy.config.refresh()
            }
            // Success is reported before rescheduling, so the work result does not depend on
            // scheduling.
            completer.set(Result.Success())
            // 延迟 1800～1814 后再次调度
            val delay = (Math.random() * 14).roundToLong() + 1800L
            WorkScheduler.scheduleSdkMmc(delay)
        }
    }
}
