/*
 * Logs a page click labelled by the video fragment's current position, then sets the fragment
 * model's positions value to 1.
 */
package app.batch.select

import app.lottie.codec.Base64Decoder
import app.tracking2.EventLogger
import com.vellafen.module.cyleLor.VideoCleanFragment

class VideoFlag1Lambda(val fragment: VideoCleanFragment) : Function0<Unit> {
    override fun invoke() {
        val mode = VideoCleanFragment.requireModel(fragment).position
        val s = Base64Decoder.decodeBase64(byteArrayOf(), 147)
        // Positions 2 and 4 get dedicated labels; anything else uses the fallback label.
        val s2 = when (mode) {
            2 -> {
                Base64Decoder.decodeBase64(byteArrayOf(), 125)
            }
            4 -> {
                oOOoOoO0.oOOO0oO0.ooOoooO_2.o0oOo0O0(byteArrayOf(), 3)
            }
            else -> {
                Base64Decoder.decodeBase64(byteArrayOf(), 67)
            }
        }
        // Unlike the sort handlers, this reports a page-click event before updating the positions
        // value.
        EventLogger.logPageClick(s, s2)
        VideoCleanFragment.requireModel(fragment).positions.setValue(1)
    }
}
