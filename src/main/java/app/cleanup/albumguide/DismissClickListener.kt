/*
 * Click handler that passes a decoded string to EventBroadcaster.reportError and then dismisses
 * the given VideoDialogFragment.
 */
package app.cleanup.albumguide

import android.view.View
import app.data.EventBroadcaster
import app.lottie.codec.Base64Decoder

/**
 * Reports the click and dismisses the dialog.
 */
class DismissClickListener(private val dialog: VideoDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBroadcaster.reportError(Base64Decoder.decodeBase64(byteArrayOf(), 239))
        dialog.dismiss()
    }
}
