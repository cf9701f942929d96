/*
 * Enqueues the notification update worker as unique work after a delay given in seconds. Because
 * the work is unique, repeated calls replace each other instead of stacking up.
 */
package app.core.update

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.mc.cpyr.mrhtq.work.DirectUpdateNotificationWork
import java.util.concurrent.TimeUnit

/** Schedules a one-shot refresh of the weather notification. */
object UpdateScheduler {

    @JvmStatic
    fun schedule(context: Context, delaySeconds: Long) {
        val request = OneTimeWorkRequest.Builder(DirectUpdateNotificationWork::class.java)
            .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
            .build()
        // REPLACE under the one name cancels a request that is still pending. For example, calling
        // with 60 and then with 5 runs the worker once, about 5 seconds after the second call.
        WorkManager.getInstance(context).enqueueUniqueWork("upt:notification", ExistingWorkPolicy.REPLACE, request)
    }
}
