/*
 * A WorkManager worker that writes the current memory percentage into every placed memory widget.
 * It then asks MemoryWidgetUpdateScheduler for the next run with a delay of 5, which keeps the
 * refresh cycle going.
 */
package com.vellafen.sceneslib.desktopTools.memory

import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.widget.memory.MemoryWidgetHelper
import app.widget.memory.MemoryWidgetUpdateScheduler
import app.process.util.ProcessHelper

class MemoryWidgetUpdaterWork(appContext: Context, workParams: WorkerParameters) : Worker(appContext, workParams) {

    override fun doWork(): Result {
        val context = applicationContext
        // The value is read once before the loop, so every widget in this pass shows the same
        // number.
        val percent = ProcessHelper.getMemoryUsagePercent()

        // Widgets are refreshed only on API 26 and above. Below that, the run still reschedules
        // and reports success.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appWidgetManager = MemoryWidgetHelper.getAppWidgetManager(context)
            val componentName = ComponentName(context, MemoryWidgetProvider::class.java)
            // Any exception thrown while looking up or updating widgets is printed and swallowed,
            // so the worker still reaches the rescheduling step.
            try {
                appWidgetManager.getAppWidgetIds(componentName)?.let { ids ->
                    for (id in ids) {
                        appWidgetManager.updateAppWidget(id, MemoryWidgetHelper.buildRemoteViews(context, percent))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Queue the next refresh
        MemoryWidgetUpdateScheduler.scheduleUpdate(applicationContext, 5)

        //success
        return Result.Success()
    }
}
