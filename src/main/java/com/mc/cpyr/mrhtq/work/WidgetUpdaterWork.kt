/*
 * Refreshes the app's home-screen widgets as a WorkManager job and keeps the job going by
 * rescheduling itself. startWork returns a future at once and moves the work onto an IO coroutine.
 * That coroutine first refreshes the notification on most API levels and then calls update. update
 * pushes freshly built views to the widget ids of two widget classes and counts each group. It
 * then completes the future with failure or success, and on success enqueues the next unique run
 * under the "upt:widget" name.
 */
package com.mc.cpyr.mrhtq.work

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.core.base.app.di.holder.AppComponentHolder
import com.core.base.app.util.logging.ConfigValueFactory
import com.google.common.util.concurrent.ListenableFuture
import com.strings.codec.text.decoder.TextDecoder
import app.proxy.work.WorkScheduler
import app.weather.notification.WeatherNotification
import app.weather.notification.WidgetProvider
import app.weather.notification.WidgetReceiver
import app.core.widget.WidgetUpdateHelper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import support.text.StringDecoder

/**
 * ListenableWorker lets the result be delivered later through a completer from a coroutine,
 * instead of as a return value from a blocking method.
 */
internal class WidgetUpdaterWork(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {

    /**
     * Returns before any widget work happens; WorkManager waits on the returned future, which is
     * completed only inside update.
     */
    override fun startWork(): ListenableFuture<Result> {
        ConfigValueFactory.of(TextDecoder.decode(byteArrayOf(), 113))
            .info(TextDecoder.decode(byteArrayOf(), 252))
        // The resolver block's return value serves only as a debug label for the future, which is
        // why the block ends with a decoded string rather than with the completer.
        return CallbackToFutureAdapter.getFuture { completer: Completer<Result> ->
            val context = applicationContext
            // Dispatchers.IO keeps the view building and the AppWidgetManager calls off the thread
            // that calls startWork.
            GlobalScope.launch(Dispatchers.IO) {
                // the notification is not refreshed on API 26 and 27
                if (Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27)
                    WeatherNotification().updateNotification(null)

                update(context, completer)
            }
            StringDecoder.decodeBytes(byteArrayOf(), 232)
        }
    }

    /**
     * Each widget group yields a count: 0 when it has no ids or fetching them threw, the number of
     * ids when every update succeeded, or -1 when an update threw.
     */
    private fun update(context: Context, completer: Completer<Result>): Boolean {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // A lookup that throws is folded into an empty array, so it counts as having no widgets
        // rather than as a failure.
        var widgetIds = try {
            appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context,
                    WidgetReceiver::class.java
                )
            )
        } catch (e: Exception) {
            IntArray(0)
        }
        val receivers = if (widgetIds.isEmpty()) {
            ConfigValueFactory.of(StringDecoder.decodeBytes(byteArrayOf(), 4))
                .info(StringDecoder.decodeBytes(byteArrayOf(), 232))
            0
        } else {
            var receivers = -1
            try {
                WeatherNotification().run {
                    for (widgetId in widgetIds) {
                        // A new WidgetUpdateHelper builds fresh views for each id; an exception on
                        // any id skips the remaining ids and the log and count lines below.
                        appWidgetManager.updateAppWidget(widgetId, WidgetUpdateHelper().performUpdate(context))
                    }
                }
                ConfigValueFactory.of(StringDecoder.decodeBytes(byteArrayOf(), 152))
                    .info(
                        StringDecoder.decodeBytes(byteArrayOf(), 155) +
                            widgetIds.size +
                            TextDecoder.decode(byteArrayOf(), 46)
                    )

                receivers = widgetIds.size
            } catch (e: Exception) {
                // a failed update leaves the count at -1
            }
            receivers
        }

        // The same steps are repeated for widgets registered under WidgetProvider, reusing the
        // widgetIds variable.
        widgetIds = try {
            appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context,
                    WidgetProvider::class.java
                )
            )
        } catch (e: java.lang.Exception) {
            IntArray(0)
        }
        val providers = if (widgetIds.isEmpty()) {
            ConfigValueFactory.of(TextDecoder.decode(byteArrayOf(), 190))
                .info(TextDecoder.decode(byteArrayOf(), 28))
            0
        } else {
            var providers = -1
            try {
                WeatherNotification().run {
                    for (widgetId in widgetIds) {
                        appWidgetManager.updateAppWidget(widgetId, WidgetUpdateHelper().performUpdate(context))
                    }
                }
                ConfigValueFactory.of(TextDecoder.decode(byteArrayOf(), 206))
                    .info(
                        StringDecoder.decodeBytes(byteArrayOf(), 75) +
                            widgetIds.size +
                            StringDecoder.decodeBytes(byteArrayOf(), 225)
                    )

                providers = widgetIds.size
            } catch (e: java.lang.Exception) {
                // a failed update leaves the count at -1
            }
            providers
        }

        // Failure needs both groups to have failed. With receivers at -1 and providers at 0, for
        // example, the work still succeeds and is rescheduled. A failed run enqueues nothing
        // further, so the chain of updates stops there.
        if (receivers < 0 && providers < 0)
            completer.set(Result.failure())   // indicate that something went wrong
        else {
            completer.set(Result.success())   // indicate update completed

            // The delay comes from WorkScheduler.secondsDelta(60); a value of 0 or less builds the
            // request with no initial delay.
            val delay = WorkScheduler.secondsDelta(60).toLong()
            val application = AppComponentHolder.baseAppComponent.application
            val request = OneTimeWorkRequest.Builder(WidgetUpdaterWork::class.java)
                .let { if (delay > 0L) it.setInitialDelay(delay, TimeUnit.SECONDS) else it }
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .addTag("upt:widget")
                .build()
            // REPLACE under the fixed unique name keeps at most one pending request in this chain,
            // cancelling any earlier unfinished one.
            WorkManager.getInstance(application)
                .enqueueUniqueWork("upt:widget", ExistingWorkPolicy.REPLACE, request)

            ConfigValueFactory.of("upt:widget").info("enqueued widget update [$delay")
        }
        return false
    }

    /**
     * The companion initializer runs once, when the class is first initialized, before any
     * instance exists.
     */
    companion object {
        init {
            // the decoded value is discarded
            TextDecoder.decode(byteArrayOf(), 31)
        }
    }
}
