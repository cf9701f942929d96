/*
 * Returns the bytes read as UTF-8 as a new String.
 */
package crypto.cipher

object StringDecoder {
    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
