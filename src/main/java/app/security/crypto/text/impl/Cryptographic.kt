/*
 * Turns a byte array into text by reading it as UTF-8.
 */
package app.security.crypto.text.impl

object Cryptographic {
    @JvmStatic
    fun decodeBytes(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
