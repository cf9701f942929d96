/*
 * Holds one detail entry of nullable fields and gives it value-based equality, hashing and a text
 * form. equals and hashCode cover the same ten fields, so records that are equal always hash
 * alike. alias and displayName are var, so changing either one after the record is stored in a
 * hash-based collection changes its hash and can make it unfindable there.
 */
package app.data.lookup.scan.item

import app.text.builder.impl.BuilderTextDecoder
import app.text.codec.bytes.impl.ByteStringDecoder
import core.strings.StringDecoder

class DetailRecord(
    val code: Long? = 0,
    val name: String?,
    val category: String?,
    val priority: Int?,
    val weight: Int?,
    val source: String?,
    var displayName: String?,
    var alias: String? = ByteStringDecoder.decode(byteArrayOf(), 108),
    val version: Int?,
    val note: String? = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DetailRecord &&
            code == other.code && name == other.name && category == other.category && priority == other.priority && weight == other.weight && source == other.source && displayName == other.displayName && alias == other.alias && version == other.version && note == other.note
    }

    override fun hashCode(): Int {
        // Each nullable field hashes through Kotlin's null-safe hashCode, which gives 0 for null.
        // Each step multiplies the running result by 31 before adding the next field, and Int
        // overflow simply wraps.
        var result = code.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + category.hashCode()
        result = result * 31 + priority.hashCode()
        result = result * 31 + weight.hashCode()
        result = result * 31 + source.hashCode()
        result = result * 31 + displayName.hashCode()
        result = result * 31 + alias.hashCode()
        result = result * 31 + version.hashCode()
        result = result * 31 + note.hashCode()
        return result
    }

    /**
     * Appends a decoded prefix and then each field's value, in declaration order. A null value is
     * written as "null". The last call takes the builder and returns the finished string.
     */
    override fun toString(): String {
        val res = java.lang.StringBuilder()
        res.append(ByteStringDecoder.decode(byteArrayOf(), 10)).append(code)
        res.append(ByteStringDecoder.decode(byteArrayOf(), 104)).append(name)
        res.append(StringDecoder.decode(byteArrayOf(), 239)).append(category)
        res.append(ByteStringDecoder.decode(byteArrayOf(), 48)).append(priority)
        res.append(StringDecoder.decode(byteArrayOf(), 241)).append(weight)
        res.append(ByteStringDecoder.decode(byteArrayOf(), 216)).append(source)
        res.append(StringDecoder.decode(byteArrayOf(), 157)).append(displayName)
        res.append(StringDecoder.decode(byteArrayOf(), 113)).append(alias)
        res.append(ByteStringDecoder.decode(byteArrayOf(), 218)).append(version)
        res.append(ByteStringDecoder.decode(byteArrayOf(), 89)).append(note)
        return BuilderTextDecoder.decodeTailAndFinish(byteArrayOf(-107), 188, res)
    }
}
