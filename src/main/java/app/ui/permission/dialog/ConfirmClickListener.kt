/*
 * Click handler for the dialog's confirm button: it opens the app's details in device settings,
 * reports an ad event under the fragment's key, then closes the dialog.
 */
package app.ui.permission.dialog

import android.view.View
import app.ui.common2.DeviceSettings
import app.scene.analytics.EventTracker
import lib.text.StringDecoder

class ConfirmClickListener(val fragment: PermissionDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        DeviceSettings.openAppDetails()
        EventTracker.reportAdEvent(fragment.key!!, StringDecoder.decode(byteArrayOf(), 209))
        fragment.dismiss()
    }
}
