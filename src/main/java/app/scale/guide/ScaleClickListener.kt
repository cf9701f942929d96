package app.scale.guide

import android.view.View
import app.data.EventBroadcaster
import app.lottie.codec.Base64Decoder

/**
 * Click listener for the scale guide; reports an event on each click.
 */
object ScaleClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        EventBroadcaster.reportError(
            Base64Decoder.decodeBase64(ByteArray(0), 184)
        )
    }
}
