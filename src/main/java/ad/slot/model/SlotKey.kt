/*
 * Wraps a slot id string, so two keys are equal and hash alike exactly when their ids match.
 */
package ad.slot.model

import app.lottie.codec.Base64Decoder
import app.util.format.text.strings.StringBuilderHelper

/**
 * Identity of a placement slot.
 */
data class SlotKey(val slotId: String) {

    override fun toString(): String {
        return StringBuilderHelper.appendAndClose(
            StringBuilder().append(Base64Decoder.decode(byteArrayOf(), 171)), slotId, ')'
        )
    }
}
