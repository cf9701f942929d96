/*
 * Identifies an ad by unit, type and label, and all three take part in equality and hashing.
 */
package ad.slot.model.support

import app.lottie.codec.Base64Decoder
import app.util.format.text.strings.StringBuilderHelper
import common.strings.StringDecoder

/**
 * Identity of an ad: its unit, type and label.
 */
data class AdIdentity(val adUnit: String, val type: String, val label: String) {

    /**
     * Puts a decoded label before adUnit and type, then passes the label field and ')' to the
     * helper.
     */
    override fun toString(): String {
        return StringBuilderHelper.appendAndClose(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 141)).append(adUnit)
                .append(Base64Decoder.decode(byteArrayOf(), 136)).append(type)
                .append(Base64Decoder.decode(byteArrayOf(), 9)), label, ')'
        )
    }
}
