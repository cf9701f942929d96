/*
 * Pairs a tab type code with an enablement callback, giving equality over both fields and a
 * readable string.
 */
package app.ui.fragments.entry

import app.lottie.codec.Base64Decoder
import app.lottie.text.StringBuilderHelper
import core.text.StringDecoder

class TabEntry(val type: Int, val isEnabled: () -> Boolean?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TabEntry) {
            return false
        }
        // The callback is compared with its own equals, which for lambdas is normally identity, so
        // equal types alone do not make entries equal.
        return type == other.type && isEnabled == other.isEnabled
    }

    override fun hashCode(): Int {
        val result = type
        // Example: type 200 gives 6200 plus the callback's hash, which keeps hashCode consistent
        // with equals.
        return 31 * result + isEnabled.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(
                Base64Decoder.decodeBase64(
                    byteArrayOf(), 192

                )
            )
            .append(type)
            .append(
                StringDecoder.decodeBytes(
                    byteArrayOf(), 125

                )
            )
            .append(isEnabled)
        return StringBuilderHelper.appendDecodedAndBuild(
            byteArrayOf(), 43, builder
        )
    }
}
