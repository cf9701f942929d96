/*
 * Runs as a WorkManager worker. It waits ten seconds, then checks the SDK core's config state once
 * a second until the state reports success or failure, or until ten checks have stayed pending. A
 * coroutine launched from startWork completes the future that WorkManager waits on. It then books
 * the next run through WorkScheduler with a delay of 3600 after success, or otherwise 15 while
 * Manager's ad config is null and 1800 once it is set. The companion builds the log tag once and
 * reuses it.
 */
package com.tz.gg.appproxy.wk

import androidx.concurrent.futures.CallbackToFutureAdapter as FutureAdapter
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.app.proxy.core.SdkCore
import app.proxy.work.WorkScheduler
import app.res.drawable.Manager
import com.google.common.util.concurrent.ListenableFuture
import com.guard.concat.codec.StringAssembler
import app.base.support.logging.ConfigValueFactory as Logs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
import support.strings.TextCodec

internal class SdkConfigUpdateWork(
    context: Context,
    parameters: WorkerParameters
) : ListenableWorker(context, parameters) {
    override fun startWork(): ListenableFuture<ListenableWorker.Result> {
        // getFuture passes the completer to attachCompleter. The object returned there only labels
        // the future, so returning the launched Job does not bind the future to it.
        return FutureAdapter.getFuture(object : Resolver<ListenableWorker.Result> {
            override fun attachCompleter(completer: Completer<ListenableWorker.Result>): Any? {
                // This log and trace happen in debug builds only, before any polling starts.
                if (SdkCore.isDebug) {
                    val logger = SdkCore.logger()
                    val bytes = byteArrayOf()
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (63 xor bytes[0].toInt()).toByte()
                    logger.info(String(bytes, Charsets.UTF_8))
                    SdkCore.debugTracer.trace()
                }
                // GlobalScope is not tied to the worker, so stopping the worker does not cancel
                // this coroutine. The loop checks isStopped itself instead.
                return GlobalScope.launch {
                    delay(10000L)
                    // Polls the config state once a second, at most 10 times
                    var retries = 10
                    // 1 = failure, 0 = success, -1 = still pending
                    var result = -1
                    while (retries > 0) {
                        delay(1000L)
                        // A stop or cancellation exits with result still -1, so it takes the retry
                        // branch below.
                        if (!isActive || isStopped) break
                        val state = SdkCore.currentConfigState()
                        result = if (state.isFailure()) {
                            1
                        } else if (state.isSuccess()) {
                            0
                        } else {
                            -1
                        }
                        // If the state is pending three times and then succeeds, the loop ends
                        // with retries 7 and result 0.
                        if (result != -1) break
                        retries--
                    }
                    // Logs how many checks were left. The count is 0 when all ten checks stayed
                    // pending.
                    log.debug(TextCodec.decode(byteArrayOf(), 24) + retries)
                    if (result == 0) {
                        completer.set(ListenableWorker.Result.Success())
                        val logger = log
                        val bytes = byteArrayOf()
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        if (bytes.isNotEmpty()) bytes[0] = (196 xor bytes[0].toInt()).toByte()
                        logger.info(String(bytes, Charsets.UTF_8))
                        WorkScheduler.scheduleSdkConfigUpdate(3600L)
                    } else {
                        completer.set(ListenableWorker.Result.Success())
                        val logger = log
                        val bytes = byteArrayOf()
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 130).toByte()
                        logger.warn(
                            String(bytes, Charsets.UTF_8) + TextCodec.decode(byteArrayOf(), 237) + result + ")"
                        )
                        // While no ad config exists, the short delay is used. Once it exists, the
                        // longer one is used.
                        val delaySeconds = if (Manager.instance().adConfig == null) 15L else 1800L
                        WorkScheduler.scheduleSdkConfigUpdate(delaySeconds)
                    }
                }
            }
        })
    }

    override fun onStopped() {
    }

    companion object {
        @JvmField
        val TAG_PART: String

        @JvmField
        val TAG: String

        /**
         * Runs once when the companion is initialized. TAG is assembled from TAG_PART, so TAG_PART
         * must be set first.
         */
        init {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (100 xor bytes[0].toInt()).toByte()
            TAG_PART = String(bytes, Charsets.UTF_8)
            TAG = StringAssembler.decodeInto(byteArrayOf(), 107, StringBuilder(), TAG_PART)
        }

        /**
         * Calls Logs.tag(TAG) on every access instead of keeping the result.
         */
        private val log
            get() = Logs.tag(TAG)
    }
}
