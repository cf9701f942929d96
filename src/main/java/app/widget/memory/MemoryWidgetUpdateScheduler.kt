/*
 * Queues one run of MemoryWidgetUpdaterWork under a single unique work name with REPLACE, so each
 * call cancels any still-pending run and starts a new one.
 */
package app.widget.memory

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import app.support.text.codec.base.TextDecoder
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetUpdaterWork
import java.util.concurrent.TimeUnit

object MemoryWidgetUpdateScheduler {
    /**
     * Starts as false, so scheduleUpdate does nothing until this is set to true.
     */
    var enabled = false

    fun scheduleUpdate(context: Context, delaySeconds: Long) {
        if (!enabled) {
            return
        }

        // 构建 OneTimeWorkRequest
        val workRequestBuilder = OneTimeWorkRequest.Builder(MemoryWidgetUpdaterWork::class.java)
        // A zero or negative delay adds no initial delay.
        if (delaySeconds > 0) {
            workRequestBuilder.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        }

        // 加入队列
        WorkManagerImpl.getInstance(context).enqueueUniqueWork(TextDecoder.decode(byteArrayOf(), 12), ExistingWorkPolicy.REPLACE, workRequestBuilder.build())

    }
}
