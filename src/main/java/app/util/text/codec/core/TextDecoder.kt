/*
 * Reads the byte array as UTF-8; malformed sequences turn into U+FFFD.
 */
package app.util.text.codec.core

object TextDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
