/*
 * On the refresh action it samples memory use once, then pushes newly built remote views to each
 * placed widget of the memory provider, one update per widget id.
 */
package widgets.receiver.memory

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.process.util.ProcessHelper
import app.widget.memory.MemoryWidgetHelper
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetProvider

/** Takes the memory widget's taps: a refresh redraws every memory widget with the current memory use. */
class MemoryWidgetReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action returns at once without touching a widget.
        if (intent.action != actionRefresh) return
        val manager = AppWidgetManager.getInstance(context)
        // Read once before the loop, so all widgets show the same percentage.
        val percent = ProcessHelper.getMemoryUsagePercent()
        // With no widget placed the id array is empty and nothing is updated.
        for (id in manager.getAppWidgetIds(ComponentName(context, MemoryWidgetProvider::class.java))) {
            manager.updateAppWidget(id, MemoryWidgetHelper.buildRemoteViews(context, percent))
        }
    }

    companion object {
        /**
         * Built from the class name, giving widgets.receiver.memory.MemoryWidgetReceiver.REFRESH;
         * the sender's intent must carry exactly this string.
         */
        val actionRefresh: String = MemoryWidgetReceiver::class.java.name + ".REFRESH"
    }
}
