/*
 * Reads the bytes as UTF-8 text, replacing malformed sequences with U+FFFD.
 */
package app.util.codec.text.bytes

object ByteStringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
