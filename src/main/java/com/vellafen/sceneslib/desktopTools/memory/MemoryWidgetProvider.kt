/*
 * Receives the memory widget's AppWidgetProvider broadcasts and shows a notice through Notifier in
 * every callback. When the first widget is enabled, it reports an event, turns on
 * MemoryWidgetUpdateScheduler and schedules a refresh with no delay. When the last widget is
 * disabled, it only clears that flag. onUpdate rebuilds the RemoteViews for each id it is given
 * from the current memory usage percentage.
 */
package com.vellafen.sceneslib.desktopTools.memory

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.data.EventBroadcaster
import app.widget.memory.MemoryWidgetHelper
import app.widget.memory.MemoryWidgetUpdateScheduler
import app.process.util.ProcessHelper
import app.context.AppContexts
import app.ui.common2.Notifier
import app.lottie.codec.Base64Decoder
import runtime.strings.StringDecoder

class MemoryWidgetProvider : AppWidgetProvider() {

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        Notifier.showNotice(StringDecoder.decode(byteArrayOf(), 8), StringDecoder.decode(byteArrayOf(), 241))

        EventBroadcaster.reportError(StringDecoder.decode(byteArrayOf(), 228))

        // The flag is set before scheduleUpdate is called, and the 0L delay asks for the first
        // refresh right away.
        MemoryWidgetUpdateScheduler.enabled = true
        // The context is nullable in this override, so the application context is used when it is
        // null.
        MemoryWidgetUpdateScheduler.scheduleUpdate((context ?: AppContexts.getApplicationContext2()), 0L)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        Notifier.showNotice(StringDecoder.decode(byteArrayOf(), 132), StringDecoder.decode(byteArrayOf(), 93))

        // Only the flag is cleared here; nothing already queued is cancelled.
        MemoryWidgetUpdateScheduler.enabled = false
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        Notifier.showNotice(Base64Decoder.decode(byteArrayOf(), 72), StringDecoder.decode(byteArrayOf(), 58))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive dispatches the broadcast to the matching callback above, so that
        // callback's notice appears before this one.
        super.onReceive(context, intent)
        Notifier.showNotice(StringDecoder.decode(byteArrayOf(), 86), Base64Decoder.decode(byteArrayOf(), 250))
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Notifier.showNotice(Base64Decoder.decode(byteArrayOf(), 54), Base64Decoder.decode(byteArrayOf(), 77))

        // With no manager or no ids there is nothing to update, so the method returns after
        // showing the notice.
        appWidgetManager ?: return
        appWidgetIds ?: return

        // The memory percentage is read again for each id, so widgets in one pass can show
        // slightly different values.
        for (id in appWidgetIds) {
            MemoryWidgetHelper.buildRemoteViews(
                (context ?: AppContexts.getApplicationContext2()),
                ProcessHelper.getMemoryUsagePercent()
            )
                .let { appWidgetManager.updateAppWidget(id, it) }
        }
    }
}
