/*
 * Holds one permission row's icon code, title, message and button text, with value equality over
 * all four fields.
 */
package app.welcome

import app.lottie.codec.Base64Decoder
import strings.helper.StringBuilderDecoder
import support.text.StringDecoder

class DialogArgs(
    val code: Int,
    val title: String,
    val message: String,
    val buttonText: String
) {
    /**
     * Combines the four fields in declaration order with the usual 31 multiplier, so instances
     * that equals treats as equal always get the same hash.
     */
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + buttonText.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogArgs) return false

        if (code != other.code) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (buttonText != other.buttonText) return false

        return true
    }

    override fun toString(): String {
        // Puts decoded separator text between the fields, then hands the finished builder to
        // appendDecoded, whose result is the returned string.
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 211))
            .append(code)
            .append(Base64Decoder.decode(byteArrayOf(), 191)).append(title)
            .append(Base64Decoder.decode(byteArrayOf(), 97)).append(message)
            .append(StringDecoder.decode(byteArrayOf(), 81))
            .append(buttonText)
        return StringBuilderDecoder.appendDecoded(byteArrayOf(), 193, builder)
    }
}
