/*
 * Holds mutable request settings whose identity is the name alone: equals and hashCode ignore
 * label, level, url and token, while toString lists all five fields.
 */
package app.data.parcel

import android.text.TextUtils
import app.text.builder.core.StringBuilderDecoder
import app.text.codec.core.impl.TextDecoder
import common.codec.StringDecoder

class RequestOptions(
    var name: String = "",
    var label: String = "",
    var level: Int = 0,
    var url: String = "",
    var token: String = "",
) {

    val hasToken: Boolean
        get() = token.startsWith(StringDecoder.decode(byteArrayOf(), 121))

    /**
     * Two options with the same name but different tokens are equal. Changing name while an
     * instance sits in a hash-based set or map breaks lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is RequestOptions) return false
        return TextUtils.equals(other.name, name)
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), 28)).append(name)
            append(TextDecoder.decode(byteArrayOf(), 182)).append(label)
            append(TextDecoder.decode(byteArrayOf(), 234)).append(level)
            append(StringDecoder.decode(byteArrayOf(), 160)).append(url)
            append(TextDecoder.decode(byteArrayOf(), 238)).append(token)
        }
        // The decoder appends the closing part and returns the finished text.
        return StringBuilderDecoder.finish(byteArrayOf(-127), 168, builder)
    }
}
