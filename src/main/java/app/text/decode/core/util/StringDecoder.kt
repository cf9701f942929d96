/*
 * Converts the given bytes to a string using the UTF-8 charset.
 */
package app.text.decode.core.util

object StringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
