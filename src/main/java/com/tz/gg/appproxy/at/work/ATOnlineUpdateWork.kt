/*
 * Runs a background WorkManager job that refreshes the CacheStore entry until a fresh one is
 * present. enqueue schedules the first run. Each doWork either logs and stops, or refreshes and
 * enqueues its next run under the same unique name, with a delay that grows with the shared
 * attempt counter.
 */
package com.tz.gg.appproxy.at.work

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import app.common.base.core.di.holder.AppComponentHolder
import app.common.base.core.util.log.ConfigValueFactory
import app.update.check.NetworkChecker
import app.api.fetch.CacheStore
import app.lottie.codec.Base64Decoder
import java.util.concurrent.TimeUnit
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class ATOnlineUpdateWork(appContext: Context, params: WorkerParameters) : Worker(appContext, params) {

    companion object {
        /**
         * Shared by all runs in the process and never reset here, so the back-off only grows.
         */
        @JvmField
        var attemptCount = 1

        init {
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 188)
        }

        fun enqueue(context: Context, delaySecond: Long) {
            val work = OneTimeWorkRequest.Builder(ATOnlineUpdateWork::class.java)
                .setInitialDelay(delaySecond, TimeUnit.SECONDS)
                .build()
            // REPLACE under one unique name keeps at most one pending run and drops any run
            // already queued.
            WorkManagerImpl.getInstance(context).enqueueUniqueWork(ooOoooO_2.o0oOo0O0(byteArrayOf(), 112),
                ExistingWorkPolicy.REPLACE, work)
        }
    }

    override fun doWork(): Result {
        try {
            if (!NetworkChecker.isNetworkAvailable()) {
                ConfigValueFactory.log(ooOoooO_2.o0oOo0O0(byteArrayOf(), 172), ooOoooO_2.o0oOo0O0(byteArrayOf(), 91))
            } else {
                val cacheStore = CacheStore.instance

                // Only a non-empty entry that is both valid and fresh ends the cycle without a
                // refresh.
                if (cacheStore.currentEntry() != CacheStore.emptyEntry &&
                    cacheStore.currentEntry().isValid() && cacheStore.currentEntry().isFresh())
                    ConfigValueFactory.log(ooOoooO_2.o0oOo0O0(byteArrayOf(), 71), Base64Decoder.decodeBase64(byteArrayOf(), 179))
                else {
                    cacheStore.refresh()
                    attemptCount++
                    val application = AppComponentHolder.baseAppComponent.application()
                    // Retry less often the more attempts have been made
                    val delaySecond = if (attemptCount < 10)
                        // For example, after the first refresh attemptCount is 2, which gives 60
                        // seconds; from 10 the delay is 120 seconds, and from 50 onward it is 600.
                        60L
                    else if (attemptCount < 50)
                        120L
                    else
                        600L
                    val work = OneTimeWorkRequest.Builder(ATOnlineUpdateWork::class.java).setInitialDelay(delaySecond, TimeUnit.SECONDS).build()
                    WorkManagerImpl.getInstance(application).enqueueUniqueWork(ooOoooO_2.o0oOo0O0(byteArrayOf(), 112), ExistingWorkPolicy.REPLACE, work)
                }
            }
        } catch (e: Exception) {
            ConfigValueFactory.logError(ooOoooO_2.o0oOo0O0(byteArrayOf(), 18), e.printStackTrace().toString())
        }
        // Success is returned even after an exception, so later runs come only from the re-enqueue
        // above.
        return Result.Success()
    }
}
