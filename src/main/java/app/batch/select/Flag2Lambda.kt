/*
 * Logs a sort click with a position-dependent second label, then sets the model's positions value
 * to 2.
 */
package app.batch.select

import app.lottie.codec.Base64Decoder
import app.tracking2.EventLogger

class Flag2Lambda(val host: DocumentCleanFragment) : Function0<Unit> {
    override fun invoke() {
        val mode = DocumentCleanFragment.requireModel(host).position
        val s = Base64Decoder.decodeBase64(byteArrayOf(), 167)
        // The position is read once on entry; 2 and 4 select dedicated labels, and all other
        // values select the fallback.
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
        EventLogger.logSortClick(s, s2)
        DocumentCleanFragment.requireModel(host).positions.setValue(2)
    }
}
