/*
 * Builds the views for the memory home-screen widget, wires a tap on the widget to a refresh
 * broadcast sent to MemoryWidgetReceiver, and on Android O and later asks the launcher to pin the
 * widget when none is placed yet. buildRemoteViews relies on createBroadcastIntent, which reports
 * an analytics event before each PendingIntent it makes, so every rebuild of the views reports one
 * event. hasWidgetInstances is shared by requestPinWidget and isPinWidgetSupported.
 */
package app.widget.memory

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import app.analytics.event.core.EventReporter
import app.scenes.core.AppResourceIds
import app.scenes.core.ResourceIds
import app.scenes.core.SceneIds
import app.net.check.Logger
import app.scenes.core.stats.EventTracker
import app.support.params.builder.base.StringBuilderHelper
import app.support.text.codec.base.TextDecoder
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetProvider
import common.strings.StringDecoder
import widgets.receiver.memory.MemoryWidgetReceiver

object MemoryWidgetHelper {

    init {
        TextDecoder.decode(byteArrayOf(), 98)
    }

    /**
     * Reports the event, then clears the bundle. The intent names MemoryWidgetReceiver explicitly
     * and uses request code 0 with FLAG_UPDATE_CURRENT, so repeated calls with the same action
     * reuse one matching PendingIntent rather than creating new ones.
     */
    fun createBroadcastIntent(context: Context, action: String): PendingIntent {
        val eventValue = TextDecoder.decode(byteArrayOf(), 165)
        val bundle = StringBuilderHelper.openEditor(byteArrayOf(), 254, eventValue)
        bundle.put(StringDecoder.decode(byteArrayOf(), 179), eventValue)
        EventReporter.trackCustomEvent(StringDecoder.decode(byteArrayOf(), 29), bundle)
        bundle.clear()

        val intent = Intent(action)
        intent.setClass(context, MemoryWidgetReceiver::class.java)
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    fun getAppWidgetManager(context: Context): AppWidgetManager {
        return context.getSystemService(AppWidgetManager::class.java)
    }

    /**
     * Shows value followed by a suffix and picks the ring icon in steps of ten. For example, 47
     * gives scenes_cir_6, 100 gives scenes_cir_12, and 0, negative values and values above 100 all
     * give scenes_cir_1. Any exception while building returns null, so callers must handle a null
     * result.
     */
    fun buildRemoteViews(context: Context, value :Long): RemoteViews? {
        return try {
            val remoteViews = RemoteViews(context.packageName, ResourceIds.scenes_widget_speed)
            remoteViews.setTextViewText(SceneIds.percent, "${value}${TextDecoder.decode(byteArrayOf(), 121)}")
            remoteViews.setImageViewResource(SceneIds.percent_icon, when (value) {
                0L -> AppResourceIds.scenes_cir_1
                in 1L..9L -> AppResourceIds.scenes_cir_2
                in 10..19L -> AppResourceIds.scenes_cir_3
                in 20..29L -> AppResourceIds.scenes_cir_4
                in 30..39L -> AppResourceIds.scenes_cir_5
                in 40..49L -> AppResourceIds.scenes_cir_6
                in 50..59L -> AppResourceIds.scenes_cir_7
                in 60..69L -> AppResourceIds.scenes_cir_8
                in 70..79L -> AppResourceIds.scenes_cir_9
                in 80..89L -> AppResourceIds.scenes_cir_10
                in 90..99L -> AppResourceIds.scenes_cir_11
                100L -> AppResourceIds.scenes_cir_12
                else -> { AppResourceIds.scenes_cir_1 }
            })

            // 设置刷新事件
            remoteViews.setOnClickPendingIntent(SceneIds.rootView, createBroadcastIntent(context, MemoryWidgetReceiver.actionRefresh))
            return remoteViews
        } catch (exception: Exception) {
            exception.printStackTrace()
            return null
        }
    }

    /**
     * Returns true only when at least one widget id exists. A null array, an empty array or an
     * exception thrown by the lookup all give false.
     */
    fun hasWidgetInstances(manager: AppWidgetManager, name: ComponentName): Boolean {
        try {
            val widgetIds = manager.getAppWidgetIds(name)
            if (widgetIds != null && widgetIds.isNotEmpty()) {
                return true
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return false
    }

    // 请求添加widget
    fun requestPinWidget(context: Context) {
        // requestPinAppWidget exists only from API 26, so on older devices this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getAppWidgetManager(context)
            val name = ComponentName(context, MemoryWidgetProvider::class.java)

            val hasWidget: Boolean = hasWidgetInstances(manager, name)
            // An already placed widget is only logged, so the pin prompt is never shown twice.
            if (hasWidget) {
                Logger.logInfo(StringDecoder.decode(byteArrayOf(), 211), TextDecoder.decode(byteArrayOf(), 136))
                return
            }
            try {
                val intent = Intent()
                intent.action = StringDecoder.decode(byteArrayOf(), 93)
                intent.setClass(context, MemoryWidgetReceiver::class.java)

                // Request code 10086 keeps this callback apart from the refresh PendingIntent,
                // which uses code 0. The returned boolean says whether the launcher accepted the
                // request, not whether the user placed the widget.
                val result = manager.requestPinAppWidget(name, null, PendingIntent.getBroadcast(context, 10086, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                // The result is reported as the text "true" or "false".
                EventTracker.reportEventById(result.toString())

                Logger.logInfo(TextDecoder.decode(byteArrayOf(), 223), StringDecoder.decode(byteArrayOf(), 58) + result)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * On O and later this returns whether a widget instance already exists. Below O it always
     * returns false.
     */
    fun isPinWidgetSupported(context: Context): Boolean {
        var result = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            result = hasWidgetInstances(getAppWidgetManager(context), ComponentName(context, MemoryWidgetProvider::class.java))
        }
        return result
    }

}
