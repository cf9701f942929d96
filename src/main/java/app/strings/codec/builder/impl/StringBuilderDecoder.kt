/*
 * Returns the text that the bytes encode in UTF-8.
 */
package app.strings.codec.builder.impl

object StringBuilderDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
