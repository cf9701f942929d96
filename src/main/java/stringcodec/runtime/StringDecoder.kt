/*
 * decodeBytes yields the bytes interpreted as UTF-8 text.
 */
package stringcodec.runtime

object StringDecoder {
    @JvmStatic
    fun decodeBytes(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
