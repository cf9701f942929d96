/*
 * Decodes a byte array with UTF-8 and returns the resulting string.
 */
package app.text.codec.bytes.core

object ByteDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
