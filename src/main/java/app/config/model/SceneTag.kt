/*
 * Wraps a single type string as a value whose equality, hash and text form depend on that string
 * alone.
 */
package app.config.model

import app.lottie.codec.Base64Decoder
import app.lottie.format.util.StringBuilderHelper
import core.text.StringDecoder

class SceneTag(var type: String) {

    companion object {
        init {
            // decoded once when the class is loaded; the results are not kept
            Base64Decoder.decode(byteArrayOf(), 48)
            StringDecoder.decode(byteArrayOf(), 206)
            Base64Decoder.decode(byteArrayOf(), 81)
            StringDecoder.decode(byteArrayOf(), 142)
            Base64Decoder.decode(byteArrayOf(), 98)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SceneTag) return false

        if (type != other.type) return false

        return true
    }

    /**
     * Delegates to the string's hash, which matches equals; because type is a var, reassigning it
     * on a stored tag breaks HashSet and HashMap lookups.
     */
    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decoder.decode(byteArrayOf(), 210)).append(type)
        return StringBuilderHelper.buildWithSuffix(byteArrayOf(-105), 190, builder)
    }

}
