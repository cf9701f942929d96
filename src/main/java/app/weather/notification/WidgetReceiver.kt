package app.weather.notification

import android.appwidget.AppWidgetProvider

/** The second weather widget; [com.mc.cpyr.mrhtq.work.WidgetUpdaterWork] refreshes it with the other. */
class WidgetReceiver : AppWidgetProvider()
