/*
 * Broadcast receiver that, for its boot or bring-to-front action, starts the app's launch activity
 * in a new task.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Takes the speed widget's taps: both buttons bring the app to the front. */
class AppActions : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action returns here, so only these two names lead to a launch.
        if (intent.action != actionBoot && intent.action != actionBringToFront) return
        // Null when the package has no launch activity, and then nothing starts; NEW_TASK is
        // required since a receiver's Context is not an Activity.
        context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ?.let { context.startActivity(it) }
    }

    companion object {
        /**
         * Each action is the class name plus a suffix, so senders must use these exact strings.
         */
        val actionBoot: String = AppActions::class.java.name + ".BOOT"
        val actionBringToFront: String = AppActions::class.java.name + ".FRONT"
    }
}
