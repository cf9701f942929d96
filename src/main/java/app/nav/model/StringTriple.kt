/*
 * Holds three mutable strings, each empty by default, and renders them through a custom toString.
 */
package app.nav.model

import app.util.builder.codec.BuilderStringDecoder
import app.util.text.codec.bytes.ByteStringDecoder
import platform.text.StringDecoder

data class StringTriple(
    var first: String = "",
    var second: String = "",
    var third: String = "",
) {
    /**
     * Appends a decoded piece before each field, then hands the builder to a final
     * decode-and-build call, whose return value is the result.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 31)).append(first)
            .append(StringDecoder.decodeBytes(byteArrayOf(), 105)).append(second)
            .append(StringDecoder.decodeBytes(byteArrayOf(), 197)).append(third)
        return BuilderStringDecoder.decodeAppendBuild(byteArrayOf(-122), 175, builder)
    }
}
