/*
 * Turns the byte array into a string by decoding it as UTF-8.
 */
package app.common.text

object TextCipher {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
