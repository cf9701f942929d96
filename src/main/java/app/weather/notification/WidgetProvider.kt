/*
 * Keeps home-screen widgets refreshed in two ways. enqueueWidgetWork queues one named WorkManager
 * job that WidgetUpdaterWork runs later, while onUpdate pushes views built by WidgetUpdateHelper
 * straight to each widget. Placing the first widget schedules that job a minute out, and
 * WeatherService calls the same function for a two-second refresh.
 */
package app.weather.notification

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.core.log.logTag
import app.core.widget.WidgetUpdateHelper
import com.mc.cpyr.mrhtq.work.WidgetUpdaterWork
import java.util.concurrent.TimeUnit

/**
 * Replaces any pending widget refresh with a new one-shot [WidgetUpdaterWork],
 * delayed by [delaySeconds] when that is positive.
 */
fun enqueueWidgetWork(context: Context, delaySeconds: Long) {
    val request = OneTimeWorkRequestBuilder<WidgetUpdaterWork>()
        .apply {
            if (delaySeconds > 0L) setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        }
        .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
        .addTag("upt:widget")
        .build()
    // REPLACE cancels any queued job with the same name, so calls coalesce: if a 60-second job is
    // pending when a 2-second request arrives, the pending job is dropped and the refresh runs
    // about two seconds later.
    WorkManager.getInstance(context).enqueueUniqueWork("upt:widget", ExistingWorkPolicy.REPLACE, request)
    logTag("upt:widget").d("enqueued widget update [$delaySeconds")
}

class WidgetProvider : AppWidgetProvider(){
    private val updateHelper = WidgetUpdateHelper()
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        context?.let {
            enqueueWidgetWork(it, 60L)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        appWidgetIds.forEach {
            // performUpdate receives only the context, so views are built the same way for every
            // id in the array.
            appWidgetManager.updateAppWidget(it, updateHelper.performUpdate(context))

        }
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }
}
