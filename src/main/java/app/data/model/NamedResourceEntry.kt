/*
 * Holds one entry with a position, type code, label and value, plus a view type that is left out
 * of equality. Equal entries must match on index, type, label and value, and the hash combines
 * those same four fields, so entries differing only in view type collide.
 */
package app.data.model

import app.codec.builder.impl.StringBuilderHelper
import app.lottie.codec.Base64Decoder
import strings.decode.StringDecoder

class NamedResourceEntry(var index: Int = 0, val type: Int, val label: String, val `value`: String, val viewType: Int = 1) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is NamedResourceEntry &&
                index == other.index &&
                type == other.type &&
                label == other.label &&
                value == other.value
    }

    /**
     * Folds each field in with multiplier 31, e.g. index 1 and type 2 give 31*1+2=33 before the
     * label hash; reassigning index changes the hash.
     */
    override fun hashCode(): Int {
        var result = index
        result = 31 * result + type
        result = 31 * result + label.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        // Joins index, type, label and value behind decoded separators, then the helper appends a
        // closing piece and returns the finished string.
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 118)).append(index)
            .append(StringDecoder.decode(byteArrayOf(), 93)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 237)).append(label)
            .append(Base64Decoder.decode(byteArrayOf(), 21)).append(value)
        return StringBuilderHelper.appendAndBuild(byteArrayOf(53), 28, builder)
    }
}
