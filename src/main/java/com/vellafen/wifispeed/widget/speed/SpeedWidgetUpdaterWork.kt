/*
 * Runs on WorkManager's background thread: reads the speed once, pushes the same views to every
 * widget of WidgetProvider and schedules the next run.
 */
package com.vellafen.wifispeed.widget.speed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.director.widget.SpeedWidgetViews
import app.director.widget.WidgetUpdateScheduler
import app.net.check.TrafficStats2
import widget.provider.WidgetProvider

/** Redraws the network-speed widgets with the current speed, then queues the next refresh. */
class SpeedWidgetUpdaterWork(appContext: Context, workParams: WorkerParameters) : Worker(appContext, workParams) {

    override fun doWork(): Result {
        val context = applicationContext
        val manager = AppWidgetManager.getInstance(context)
        val views = SpeedWidgetViews.buildRemoteViews(context, TrafficStats2.getSpeed())
        // With no widgets placed the loop does nothing, yet the next refresh is still scheduled
        // and success is returned.
        for (id in manager.getAppWidgetIds(ComponentName(context, WidgetProvider::class.java))) {
            manager.updateAppWidget(id, views)
        }
        WidgetUpdateScheduler.scheduleUpdate(context, 5)
        return Result.success()
    }
}
