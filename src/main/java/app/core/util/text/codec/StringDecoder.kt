/*
 * Turns a byte array into a string by reading it as UTF-8.
 */
package app.core.util.text.codec

object StringDecoder {
    @JvmStatic
    fun decodeBase64(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
