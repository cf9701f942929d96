/*
 * When a dialog button is clicked, records a timestamp with false, sends a tracking event, then
 * closes the fragment's host activity without transition animations.
 */
package app.battery.charging.ui

import android.content.DialogInterface
import app.data.EventBroadcaster
import app.base.ui.ExitableActivity
import app.battery.lock.rx.LockScreenManager
import app.lottie.codec.Base64Decoder

internal class ExitDialogClickListener(val fragment: ChargingFragment) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        LockScreenManager.recordTimestamp(false)
        EventBroadcaster.track(Base64Decoder.decodeBase64(byteArrayOf(), 71))
        // If the host is null or not an ExitableActivity, the activity stays open.
        val exitableActivity = fragment.getActivity() as? ExitableActivity
        if (exitableActivity != null) {
            exitableActivity.finish()
            // Passing zero for both animations makes the close instant.
            exitableActivity.overridePendingTransition(0, 0)
        }
    }
}
