/*
 * App widget provider that shows a notice from every lifecycle callback and keeps the
 * WidgetUpdateScheduler flag in line with whether any instance exists. onEnabled sets the flag and
 * calls scheduleUpdate with 0, and onDisabled clears it. onUpdate rebuilds each requested widget
 * from SpeedWidgetViews using the current TrafficStats2 speed. A null context falls back to
 * AppContext.getApplicationContext2().
 */
package widget.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.context.AppContext
import app.data.EventBroadcaster
import app.director.widget.SpeedWidgetViews
import app.director.widget.WidgetUpdateScheduler
import app.lottie.codec.Base64Decoder
import app.net.check.TrafficStats2
import app.ui.common2.Notifier
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class WidgetProvider : AppWidgetProvider() {

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        //处理onDeleted的逻辑
        super.onDeleted(context, appWidgetIds)
        Notifier.showNotice(
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 122),
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 132)
        )
    }

    override  fun onDisabled(context: Context?) {//桌面小部件被从桌面删除时调用 此时你的widget为空的时候 调用
        //处理onDisabled的逻辑
        super.onDisabled(context)

        Notifier.showNotice(
            Base64Decoder.decodeBase64(byteArrayOf(), 18),
            Base64Decoder.decodeBase64(byteArrayOf(), 248)
        )
        // Cleared only here, after the last instance is removed, so the flag reads false once no
        // widget remains.
        WidgetUpdateScheduler.enabled = false
    }

    override fun onEnabled(context: Context?) {//是在桌面部件创建的时候调用  当此Widget有实例在运行的时候是不能再调用的
        super.onEnabled(context)

        Notifier.showNotice(
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 90),
            Base64Decoder.decodeBase64(byteArrayOf(), 190)
        )
        EventBroadcaster.reportError(ooOoooO_2.o0oOo0O0(byteArrayOf(), 170))

        // Set before scheduleUpdate is called. A null context passed to scheduleUpdate is replaced
        // by the application context.
        WidgetUpdateScheduler.enabled = true
        WidgetUpdateScheduler.scheduleUpdate(
            context ?: AppContext.getApplicationContext2(),
            0
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {//这个广播的回调函数
        // super.onReceive dispatches the standard widget broadcasts to onUpdate, onEnabled and the
        // other callbacks, so this notice follows theirs and appears for every broadcast received.
        super.onReceive(context, intent)

        Notifier.showNotice(
            Base64Decoder.decodeBase64(byteArrayOf(), 182),
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 112)
        )
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Notifier.showNotice(
            Base64Decoder.decodeBase64(byteArrayOf(), 206),
            ooOoooO_2.o0oOo0O0(byteArrayOf(), 203)
        )

        // Without a manager or IDs nothing is redrawn. Each ID gets its own RemoteViews, built
        // from a separate TrafficStats2.getSpeed() reading.
        if (appWidgetManager != null && appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {
                val views: RemoteViews? = SpeedWidgetViews.buildRemoteViews(
                    context ?: AppContext.getApplicationContext2(),
                    TrafficStats2.getSpeed()
                )

                // Instruct the widget manager to update the widget
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }
    }

    companion object {
        /**
         * Runs once when WidgetProvider is initialized and discards the decoder's result.
         */
        init {
            Base64Decoder.decodeBase64(byteArrayOf(), 129)
        }
    }
}
