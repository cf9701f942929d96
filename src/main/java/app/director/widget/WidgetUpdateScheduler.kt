/*
 * Enqueues a one-time SpeedWidgetUpdaterWork run through WorkManager under one unique work name,
 * and does nothing until enabled is set to true.
 */
package app.director.widget

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import com.vellafen.wifispeed.widget.speed.SpeedWidgetUpdaterWork
import app.lottie.codec.Base64Decoder
import java.util.concurrent.TimeUnit

object WidgetUpdateScheduler {
var enabled = false

fun scheduleUpdate(context: Context, delaySeconds: Long) {
    if (!enabled) return
    val builder = OneTimeWorkRequest.Builder(SpeedWidgetUpdaterWork::class.java)
    // A zero or negative delay adds no initial delay, so the work may start as soon as WorkManager
    // allows.
    if (delaySeconds > 0L) {
        builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
    }
    val request = builder.build()
    val manager = WorkManagerImpl.getInstance(context)
    // REPLACE cancels any pending request under the same name, so with repeated calls only the
    // latest request and its delay remain.
    manager.enqueueUniqueWork(Base64Decoder.decodeBase64(byteArrayOf(), 219), ExistingWorkPolicy.REPLACE, request)
}
}
