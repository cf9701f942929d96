/*
 * Holds one entry with a position, type code, label and a mutable priority that defaults to 1. All
 * four constructor fields take part in equality and hashing, so two entries that differ only in
 * priority are unequal.
 */
package app.data.model

import app.codec.builder.impl.StringBuilderHelper
import app.lottie.codec.Base64Decoder
import strings.decode.StringDecoder

class ResourceEntry(var index: Int = 0, val type: Int, val label: String, var priority: Int = 1) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ResourceEntry &&
                index == other.index &&
                type == other.type &&
                label == other.label &&
                priority == other.priority
    }

    /**
     * Same 31-multiplier fold, e.g. index 0 and type 3 give 3 before the label hash; changing
     * index or priority later changes the hash.
     */
    override fun hashCode(): Int {
        var result = index
        result = 31 * result + type
        result = 31 * result + label.hashCode()
        result = 31 * result + priority
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder().append(Base64Decoder.decode(byteArrayOf(), 105)).append(index)
            .append(StringDecoder.decode(byteArrayOf(), 43)).append(type)
            .append(Base64Decoder.decode(byteArrayOf(), 142)).append(label)
            .append(StringDecoder.decode(byteArrayOf(), 139)).append(priority)
        return StringBuilderHelper.appendAndBuild(byteArrayOf(99), 74, builder)
    }
}
