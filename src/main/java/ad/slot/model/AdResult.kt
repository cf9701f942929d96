/*
 * Pairs an optional payload with its AdStatus and a reason. Because T is declared out, an AdResult
 * of a subtype can be used where one of a supertype is expected.
 */
package ad.slot.model

import app.lottie.codec.Base64Decoder
import app.util.format.text.strings.StringBuilderHelper
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * Result of an ad operation: the payload, its [AdStatus] and a reason.
 */
data class AdResult<out T>(val data: T?, val status: AdStatus, val reason: String) {

    /**
     * Adds decoded labels before data and status, then passes the reason and ')' to the helper to
     * finish the text.
     */
    override fun toString(): String {
        return StringBuilderHelper.appendAndClose(
            StringBuilder()
                .append(Base64Decoder.decode(byteArrayOf(), 235)).append(data)
                .append(Base64Decoder.decode(byteArrayOf(), 222)).append(status)
                .append(Base64Decoder.decode(byteArrayOf(), 93)), reason, ')'
        )
    }
}
