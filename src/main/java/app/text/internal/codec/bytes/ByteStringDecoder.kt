/*
 * Reads a byte array as UTF-8 text; malformed sequences become replacement characters.
 */
package app.text.internal.codec.bytes

object ByteStringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
