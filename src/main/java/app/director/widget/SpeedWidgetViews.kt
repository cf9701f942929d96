/*
 * Builds the RemoteViews for a traffic widget showing a labelled byte count, a progress bar scaled
 * against a stored maximum, and two buttons that broadcast to AppActions. buildRemoteViews reads
 * the maximum from KvStore, raises it to the current value and may write it back. It then wires
 * both click targets through createBroadcastIntent. Any exception while building is printed and
 * gives a null result.
 */
package app.director.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.lottie.codec.Base64Decoder
import app.net.check.TrafficStats2
import app.storage.KvStore as WidgetKvStore
import app.receiver.AppActions
import com.snzandroidbul.rigctseasy.tks.R

object SpeedWidgetViews {
    init {
        // Decoded once when the object is loaded; the result is not kept
        Base64Decoder.decodeBase64(byteArrayOf(), 103)
    }

    fun buildRemoteViews(context: Context, rxBytes: Long): RemoteViews? {
        try {
            val widget = RemoteViews(context.getPackageName(), R.layout.di2)
            val label = TrafficStats2.getSizeLabel(rxBytes)
            val readable = TrafficStats2.formatBytes(rxBytes)
            widget.setTextViewText(R.id.zzu, "$label $readable")
            val key = Base64Decoder.decodeBase64(byteArrayOf(), 88)
            // A missing stored maximum reads as 0, so on the first call the current value becomes
            // the maximum.
            var maxRx = WidgetKvStore.instance.mmkv.decodeLong(key, 0L)
            maxRx = maxOf(maxRx, rxBytes)
            // After maxOf, maxRx is at least rxBytes, so this holds only when rxBytes equals the
            // new maximum.
            if (rxBytes >= maxRx) {
                WidgetKvStore.instance.mmkv.encode(Base64Decoder.decodeBase64(byteArrayOf(), 159), maxRx)
            }
            // For example, rxBytes 250 with maxRx 1000 gives 25. When both are 0 the division
            // gives NaN, which toInt turns into 0.
            val progress = (rxBytes * 1.0f / maxRx * 100.0f).toInt()
            widget.setProgressBar(R.id.frk, 100, progress, false)
            widget.setOnClickPendingIntent(R.id.rwi, createBroadcastIntent(context, AppActions.actionBoot))
            widget.setOnClickPendingIntent(R.id.p6z, createBroadcastIntent(context, AppActions.actionBringToFront))
            return widget
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun createBroadcastIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(action)
        intent.setClass(context, AppActions::class.java)
        // Every action uses request code 0. The differing actions still yield separate
        // PendingIntents, and FLAG_UPDATE_CURRENT refreshes an existing one in place.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
