/*
 * Checks whether online session data needs refreshing and, if so, calls
 * SessionManager.update(false) as a WorkManager job. startWork hands a ResolverImpl to
 * CallbackToFutureAdapter, whose attachCompleter launches an IO coroutine. That coroutine judges
 * staleness from OnlinePersistence's stored status and response time plus SessionManager's
 * session, then completes the future and schedules the next run. Thresholds, the work name and the
 * log tag live in the companion object.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.logging.core.base.config.value.ConfigValueFactory
import app.data.AppProxy
import app.config.online.OnlinePersistence
import app.config.online.SessionManager
import app.proxy.work.WorkScheduler
import app.text.builder.impl.StringBuilderDecoder
import app.text.codec.bytes.keyed.KeyedDecoder
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import util.strings.StringDecoder

class OlCfgUpdateWork(context: Context, workerParams: WorkerParameters) :
    ListenableWorker(context, workerParams) {

    /**
     * The future from startWork stays pending until this resolver's coroutine calls completer.set.
     */
    private class ResolverImpl : CallbackToFutureAdapter.Resolver<Result> {

        /**
         * Returns at once after launching; CallbackToFutureAdapter uses the returned object, here
         * workName, only as the future's debug description.
         */
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            GlobalScope.launch(Dispatchers.IO) {
                val logger = getLogger()
                val startBytes = byteArrayOf()
                // The loop must run from the end backwards so that each byte is XORed with its
                // still-encoded predecessor.
                for (i in startBytes.size - 1 downTo 1) {
                    startBytes[i] = (startBytes[i].toInt() xor startBytes[i - 1].toInt()).toByte()
                }
                if (startBytes.isNotEmpty()) startBytes[0] = (startBytes[0].toInt() xor 160).toByte()
                logger.log(String(startBytes, Charsets.UTF_8))
                // If the proxy is not started, no check happens, but the future still succeeds and
                // the next run is still scheduled.
                if (AppProxy.isStarted) {
                    // abs also counts a response time in the future as age, so respAt 30 minutes
                    // ahead gives ageMillis 1,800,000.
                    val ageMillis = abs(System.currentTimeMillis() - OnlinePersistence.getRespAt())
                    // With a matching stored status, only the 4-hour limit applies: an age of 3
                    // hours skips the update and 5 hours triggers it.
                    val needUpdate = if (OnlinePersistence.getRespStatus() == StringDecoder.decodeBytes(byteArrayOf(), 69)) {
                        if (ageMillis < maxAgeMillis) {
                            getLogger().info(StringDecoder.decodeBytes(byteArrayOf(), 185) + ageMillis + StringDecoder.decodeBytes(byteArrayOf(), 144) + maxAgeMillis + ")")
                            false
                        } else {
                            true
                        }
                    } else {
                        // A null session forces an update whatever the age.
                        if (SessionManager.getSessionOrEmpty() == null) {
                            true
                        } else {
                            // With a session present, the shorter 60-minute gap applies: 59
                            // minutes skips and 61 minutes updates.
                            if (ageMillis < minIntervalMillis) {
                                val prefix = KeyedDecoder.decode(byteArrayOf(), 200)
                                val sourceBytes = byteArrayOf()
                                for (i in sourceBytes.size - 1 downTo 1) {
                                    sourceBytes[i] = (sourceBytes[i].toInt() xor sourceBytes[i - 1].toInt()).toByte()
                                }
                                if (sourceBytes.isNotEmpty()) sourceBytes[0] = (sourceBytes[0].toInt() xor 168).toByte()
                                getLogger().info(prefix + String(sourceBytes, Charsets.UTF_8) + StringDecoder.decodeBytes(byteArrayOf(), 68) + ageMillis + StringDecoder.decodeBytes(byteArrayOf(), 29) + minIntervalMillis + ')')
                                false
                            } else {
                                true
                            }
                        }
                    }
                    if (needUpdate) {
                        val updateBytes = byteArrayOf()
                        for (i in updateBytes.size - 1 downTo 1) {
                            updateBytes[i] = (updateBytes[i].toInt() xor updateBytes[i - 1].toInt()).toByte()
                        }
                        if (updateBytes.isNotEmpty()) updateBytes[0] = (updateBytes[0].toInt() xor 102).toByte()
                        getLogger().info(String(updateBytes, Charsets.UTF_8))
                        SessionManager.update(false)
                    }
                }
                // Success is reported whether or not an update ran, and rescheduling follows every
                // run, so skipped runs still chain the next one.
                completer.set(Result.success())
                WorkScheduler.scheduleOlCfgUpdate(7200L)
            }
            return workName
        }
    }

    /**
     * The returned future resolves only when ResolverImpl's coroutine sets the result.
     */
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(ResolverImpl())
    }

    companion object {

        // Each byte is XOR-chained with its predecessor; the first one uses a fixed key.
        val workName = run {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 103).toByte()
            String(bytes, Charsets.UTF_8)
        }

        /**
         * 3,600,000 ms, the minimum response age before a refresh when a session exists.
         */
        private val minIntervalMillis = TimeUnit.MINUTES.toMillis(60)

        /**
         * 14,400,000 ms, the response age limit used when the stored status matches.
         */
        private val maxAgeMillis = TimeUnit.HOURS.toMillis(4)

        /**
         * This is built from workName, so it must stay declared after workName, because companion
         * properties initialise in order.
         */
        private val logTag = StringBuilderDecoder.decodeAppend(byteArrayOf(), 42, StringBuilder(), workName)

        private fun getLogger() = ConfigValueFactory.create(logTag)
    }
}
