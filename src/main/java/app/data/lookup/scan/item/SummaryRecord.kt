/*
 * Holds a summary entry of four nullable fields, all with defaults. Equality and hashing use
 * exactly those four fields, and its text form is built the same way as the detail record's. All
 * fields are val, so the hash stays stable after construction.
 */
package app.data.lookup.scan.item

import app.text.builder.impl.BuilderTextDecoder
import app.text.codec.bytes.impl.ByteStringDecoder
import core.strings.StringDecoder

class SummaryRecord(
    val total: Long? = 0,
    val rank: Int? = 0,
    val title: String? = "",
    val subtitle: String? = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SummaryRecord &&
            total == other.total && rank == other.rank && title == other.title && subtitle == other.subtitle
    }

    override fun hashCode(): Int {
        // Starts from total's hash, then folds in each field as result*31 plus that field's hash.
        // A null field contributes 0.
        var result = total.hashCode()
        result = result * 31 + rank.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + subtitle.hashCode()
        return result
    }

    override fun toString(): String {
        val res = java.lang.StringBuilder()
        res.append(StringDecoder.decode(byteArrayOf(), 150)).append(total)
        res.append(StringDecoder.decode(byteArrayOf(), 185)).append(rank)
        res.append(ByteStringDecoder.decode(byteArrayOf(), 76)).append(title)
        res.append(StringDecoder.decode(byteArrayOf(), 80)).append(subtitle)
        return BuilderTextDecoder.decodeAndFinish(byteArrayOf(), 33, res)
    }
}
