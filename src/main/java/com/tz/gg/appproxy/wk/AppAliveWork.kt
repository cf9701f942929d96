/*
 * Runs a once-a-day check in the background under WorkManager. startWork hands a resolver to
 * CallbackToFutureAdapter, and the resolver launches a coroutine on the background dispatcher.
 * That coroutine loads the record stored under RECORD_KEY and reports an event when the record is
 * new or its next-day threshold has passed, storing an increased count. It then completes the
 * future with success and schedules the next run. Both keys are built once in the companion's init
 * and are shared by the logger and the store.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import async.scope.AppDispatchers
import async.scope.ScopeDispatchers
import codec.strings.StringDecoder
import com.google.common.util.concurrent.ListenableFuture
import core.common.data.base.log.factory.LogFactory
import core.common.data.base.record.store.ApiProvider
import app.data.EventBroadcaster
import app.proxy.work.WorkScheduler
import core.tasks.app.alive.schedule.formatDateTime
import core.text.cipher.string.decode.StringCipher
import java.util.Calendar
import kotlinx.coroutines.launch

class AppAliveWork(context: Context, param: WorkerParameters) : ListenableWorker(context, param) {

    /**
     * The future is returned at once and resolves only when the coroutine calls completer.set.
     */
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(AliveCheckRunner)
    }

    /**
     * The resolver keeps no state, so a single shared object serves every run.
     */
    private object AliveCheckRunner : CallbackToFutureAdapter.Resolver<Result> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any {
            ScopeDispatchers.scope.launch(AppDispatchers.background) {
                logger.info(StringDecoder.decode(byteArrayOf(), 58))

                val record = ApiProvider.load(RECORD_KEY)
                val next = Calendar.getInstance()
                // A missing record or a zero count is treated as the first run: one event is
                // reported and the count is stored as 1.
                if (record == null || record.count == 0) {
                    logger.info("${StringDecoder.decode(byteArrayOf(), 9)}${record?.count})")

                    EventBroadcaster.reportError(StringCipher.decode(byteArrayOf(), 96))
                    ApiProvider.save(RECORD_KEY, 1)
                } else {
                    val last = Calendar.getInstance()
                    last.timeInMillis = record.timestamp
                    // Sets the threshold to 01:00:01.000 on the day after the stored timestamp;
                    // for example, 10 March 15:30 becomes 11 March 01:00:01.
                    val nextDate = Calendar.getInstance()
                    nextDate.timeInMillis = record.timestamp
                    nextDate.add(Calendar.DAY_OF_MONTH, 1)
                    nextDate.set(Calendar.HOUR_OF_DAY, 1)
                    nextDate.set(Calendar.MINUTE, 0)
                    nextDate.set(Calendar.SECOND, 1)
                    nextDate.set(Calendar.MILLISECOND, 0)

                    logger.debug("${last.formatDateTime()}${StringCipher.decode(byteArrayOf(), 218)}${nextDate.formatDateTime()}${StringDecoder.decode(byteArrayOf(), 161)}${next.formatDateTime()}")

                    // The comparison is strict, so a run at exactly the threshold does not count.
                    if (next.after(nextDate)) {
                        logger.info("${StringDecoder.decode(byteArrayOf(), 228)}${record.count}${StringDecoder.decode(byteArrayOf(), 238)}${record.count + 1})")

                        EventBroadcaster.reportError(StringCipher.decode(byteArrayOf(), 133))
                        ApiProvider.save(RECORD_KEY, record.count + 1)
                    } else {
                        // Runs before the threshold only log, and the stored record is left
                        // unchanged.
                        logger.warn("${StringCipher.decode(byteArrayOf(), 69)}${record.count})")
                    }
                }

                // Success is set before rescheduling, so any error in the scheduling steps below
                // cannot change this run's result.
                completer.set(Result.success())

                val nextSchedule = Calendar.getInstance()
                // Uses the date captured at the start, set to 01:00:01, plus one day; a run on 10
                // March at 23:50 targets 11 March 01:00:01, a delay of about 1h10m.
                nextSchedule.set(next[Calendar.YEAR], next[Calendar.MONTH], next[Calendar.DAY_OF_MONTH], 1, 0, 1)
                nextSchedule.add(Calendar.DAY_OF_MONTH, 1)
                val delayMills = nextSchedule.timeInMillis - System.currentTimeMillis()
                // Splits the delay into hours, minutes and seconds; for example, 4,210,000 ms
                // prints as 1:10:10.
                logger.info("${StringCipher.decode(byteArrayOf(), 146)}${nextSchedule.formatDateTime()}${StringCipher.decode(byteArrayOf(), 255)}${delayMills / 1000 / 60 / 60}:${delayMills / 1000 / 60 % 60}:${delayMills / 1000 % 60})")
                // The delay is passed in whole seconds, and the leftover milliseconds are dropped.
                WorkScheduler.scheduleAppAlive(delayMills / 1000)
            }

            // The returned value serves only as the future's debug tag.
            return ALIVE_KEY
        }
    }

    companion object {
        @JvmField
        val ALIVE_KEY: String
        @JvmField
        val RECORD_KEY: String

        /**
         * The getter asks LogFactory for the logger on every access.
         */
        private val logger
            get() = LogFactory.getLogger(ALIVE_KEY)

        // The keys are stored as XOR-chained bytes and decoded once here.
        init {
            val aliveBytes = byteArrayOf()
            // The loop walks backwards so that each byte is XORed with its still-undecoded
            // predecessor; walking forwards would use bytes that are already decoded.
            for (i in aliveBytes.size - 1 downTo 1) {
                aliveBytes[i] = (aliveBytes[i].toInt() xor aliveBytes[i - 1].toInt()).toByte()
            }
            // Byte 0 has no predecessor and uses a fixed seed instead, and the guard skips this
            // step when the array is empty.
            if (aliveBytes.isNotEmpty()) aliveBytes[0] = (74 xor aliveBytes[0].toInt()).toByte()
            ALIVE_KEY = String(aliveBytes, Charsets.UTF_8)

            val recordBytes = byteArrayOf()
            for (i in recordBytes.size - 1 downTo 1) {
                recordBytes[i] = (recordBytes[i].toInt() xor recordBytes[i - 1].toInt()).toByte()
            }
            if (recordBytes.isNotEmpty()) recordBytes[0] = (77 xor recordBytes[0].toInt()).toByte()
            RECORD_KEY = String(recordBytes, Charsets.UTF_8)
        }
    }
}
