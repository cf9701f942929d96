/*
 * Click handler for the dialog's cancel button: it reports an ad event under the fragment's key,
 * then closes the dialog.
 */
package app.ui.permission.dialog

import android.view.View
import app.scene.analytics.EventTracker
import app.lottie.codec.Base64Decoder

class CancelClickListener(val fragment: PermissionDialogFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Requires fragment.key to be non-null, or this throws before dismissing.
        EventTracker.reportAdEvent(fragment.key!!, Base64Decoder.decode(byteArrayOf(), 151))
        fragment.dismiss()
    }
}
