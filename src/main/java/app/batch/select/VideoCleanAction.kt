/*
 * Acts as a no-argument function that logs a page click for the video fragment. The label is
 * chosen from that fragment model's position. It then sets the model's positions value to 8.
 */
package app.batch.select

import app.lottie.codec.Base64Decoder
import app.tracking2.EventLogger
import com.vellafen.module.cyleLor.VideoCleanFragment
import support.text.StringDecoder

class VideoCleanAction(private val fragment: VideoCleanFragment) : () -> Unit {

    override fun invoke() {
        EventLogger.logPageClick(
            StringDecoder.decode(byteArrayOf(), 129),
            when (VideoCleanFragment.requireModel(fragment).position) {
                // Positions 2 and 4 map to their own labels; every other position falls back to
                // the last label.
                2 -> Base64Decoder.decode(byteArrayOf(), 125)
                4 -> StringDecoder.decode(byteArrayOf(), 3)
                else -> Base64Decoder.decode(byteArrayOf(), 67)
            },
        )
        // Runs after logging on every call and always sets 8, independent of the position read
        // above.
        VideoCleanFragment.requireModel(fragment).positions.setValue(8)
    }
}
