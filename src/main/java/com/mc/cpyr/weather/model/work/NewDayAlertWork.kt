/*
 * A WorkManager worker that runs at most one pass per calendar day, in the morning hours, and
 * reports whether the session, device and data providers are ready. startWork launches a coroutine
 * and hands its outcome back through a ListenableFuture. Each exit path sets the completer once
 * and then returns. It ends early with success when the hour is out of range or a same-day
 * timestamp is stored, and asks for a retry when any provider is unavailable.
 */
package com.mc.cpyr.weather.model.work

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.base.app.core.data.provider.DataProvider
import com.base.common.lib.log.core.LoggerFactory
import com.base.common.lib.storage.prefs.Prefs
import com.google.common.util.concurrent.ListenableFuture
import com.tools.kit.time.format.formatDateTime
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import oOOoOoO0.oOOO0oO0.ooOoooO_2
import app.lottie.codec.ooOOO0O0

class NewDayAlertWork(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {

    /**
     * getFuture only resolves when completer.set is called, so every branch inside the coroutine
     * must set a Result before returning.
     */
    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture { completer ->
        GlobalScope.launch {
            val now = Calendar.getInstance()
            val currentHour = now.get(Calendar.HOUR_OF_DAY)
            val currentMinute = now.get(Calendar.MINUTE)

            // Nothing to do outside the 5..12 o'clock window or when the alert was already shown today
            val skipWork = when {
                // The range is inclusive, so 12:59 proceeds while 13:00 or 4:30 ends immediately
                // with success.
                currentHour !in 5..12 -> {
                    completer.set(Result.success())
                    LoggerFactory.getLogger(ooOoooO_2.o0oOo0O0(byteArrayOf(), 136)).log(
                        ooOoooO_2.o0oOo0O0(byteArrayOf(), 183) + currentHour + ":" + currentMinute + "]"
                    )
                    true
                }

                else -> {
                    val stored = Prefs.getLong(ooOOO0O0.ooOOO0O0(byteArrayOf(), 27), 0L)
                    val lastShown = Calendar.getInstance().also { it.timeInMillis = stored }
                    // The 1000 ms threshold treats the default 0 as never shown. Only DAY_OF_YEAR
                    // is compared, so a stamp from day 40 of any year matches day 40 now.
                    if (stored > 1000L && lastShown.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                        completer.set(Result.success())
                        LoggerFactory.getLogger(ooOOO0O0.ooOOO0O0(byteArrayOf(), 112)).log(
                            ooOOO0O0.ooOOO0O0(byteArrayOf(), 124) + lastShown.formatDateTime() + "]"
                        )
                        true
                    } else false
                }
            }
            if (skipWork) return@launch

            val sessionRepo = DataProvider.session.current()
            val preferencesRepo = DataProvider.device.current()
            val dataRepo = DataProvider.data.current()
            // A missing or not-ready provider yields retry, letting WorkManager reschedule instead
            // of reporting success.
            if (sessionRepo == null || !sessionRepo.isReady()
                || preferencesRepo == null || !preferencesRepo.isReady()
                || dataRepo == null || !dataRepo.isReady()) {
                completer.set(Result.retry())
                LoggerFactory.getLogger(ooOOO0O0.ooOOO0O0(byteArrayOf(), 116)).warn(
                    ooOOO0O0.ooOOO0O0(byteArrayOf(), 46)
                )
                return@launch
            }

            withContext(Dispatchers.IO) {
            }
            completer.set(Result.success())
            LoggerFactory.getLogger(ooOoooO_2.o0oOo0O0(byteArrayOf(), 228)).log(
                ooOoooO_2.o0oOo0O0(byteArrayOf(), 13)
            )
        }
    }

    companion object {
        init {
            ooOOO0O0.ooOOO0O0(byteArrayOf(), 186)
        }
    }
}
