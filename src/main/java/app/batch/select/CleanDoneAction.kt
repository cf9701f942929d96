/*
 * Handles a done click on the video-clean screen. It reads the fragment's model, picks a group
 * label from the model's position and logs a page click with that label. It then sets the model's
 * positions value to 4.
 */
package app.batch.select

import app.tracking2.EventLogger
import app.lottie.codec.Base64Decoder
import com.vellafen.module.cyleLor.VideoCleanFragment
import core.text.StringDecoder

class CleanDoneAction(private val fragment: VideoCleanFragment) : Function0<Unit> {

    override fun invoke() {
        val model = fragment.requireModel()
        // Positions 2 and 4 each have their own decoded label; every other position uses the
        // fallback label.
        val groupName = when (model.position) {
            2 -> Base64Decoder.decodeBase64(byteArrayOf(), 125)
            4 -> StringDecoder.decodeBytes(byteArrayOf(), 3)
            else -> Base64Decoder.decodeBase64(byteArrayOf(), 67)
        }
        EventLogger.logPageClick(StringDecoder.decodeBytes(byteArrayOf(), 71), groupName)
        // groupName was computed before this update, so the logged label reflects the position
        // held before the change.
        model.positions.setValue(4)
    }
}
