/*
 * Reads the given bytes as UTF-8 and returns the resulting string.
 */
package app.common.codec.strings.cipher

object StringCipher {
    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
