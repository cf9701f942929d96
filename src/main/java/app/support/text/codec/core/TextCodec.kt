/*
 * Decodes a byte array with UTF-8 and returns the resulting string.
 */
package app.support.text.codec.core

object TextCodec {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
