/*
 * A value type identified by a type number, a name and a tag. It is compared and hashed field by
 * field, so instances with equal fields can act as map or set keys. toString joins
 * decoder-produced text with the three fields.
 */
package app.sync.model

import util.text.StringDecoder
import app.strings.ByteStringDecoder
import app.strings.StringBuilderDecoder

class SyncKey(
    val type: Int,
    val name: String,
    val tag: String
) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            (other is SyncKey)
                && type == other.type
                && name == other.name
                && tag == other.tag
        }
    }

    override fun hashCode(): Int {
        var h = type
        h = 31 * h + name.hashCode()
        // For type 2 with an empty name and tag, the hash runs 2, then 62, then 1922.
        h = 31 * h + tag.hashCode()
        return h
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 89)).append(type)
            .append(ByteStringDecoder.decode(byteArrayOf(), 212)).append(name)
            .append(ByteStringDecoder.decode(byteArrayOf(), 11)).append(tag)
        return StringBuilderDecoder.appendAndBuild(byteArrayOf(-21), 194, builder)
    }
}
