/*
 * Reads the byte array as UTF-8 and returns the resulting String.
 */
package app.codec.strings.bytes.impl

object ByteStringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
