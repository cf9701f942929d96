/*
 * Produces a new string from a byte array decoded as UTF-8.
 */
package app.strings.text.cipher.impl

object StringCipher {
    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
