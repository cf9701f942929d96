/*
 * decodeKey returns the byte array read as UTF-8 text.
 */
package lib.text

object KeyDecoder {
    @JvmStatic
    fun decodeKey(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
