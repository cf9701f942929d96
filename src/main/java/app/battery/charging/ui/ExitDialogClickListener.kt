package app.battery.charging.ui

import android.content.DialogInterface
import app.analytics.Analytics
import app.base.ui.ExitableActivity
import app.battery.lock.rx.LockScreenManager
import app.lottie.codec.Base64Decoder

internal class ExitDialogClickListener(val fragment: ChargingFragment) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        LockScreenManager.Companion.instance.recordTimestamp(false)
        Analytics.logEvent(fragment, Base64Decoder.decodeBase64(byteArrayOf(), 71))
        val exitableActivity = fragment.getActivity() as? ExitableActivity
        if (exitableActivity != null) {
            exitableActivity.finish()
            exitableActivity.overridePendingTransition(0, 0)
        }
    }
}
