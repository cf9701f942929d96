/*
 * Returns the given bytes read as UTF-8 text.
 */
package support.text

object TextDecoder {
    @JvmStatic
    fun decodeBytes(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
