/*
 * Turns a byte array into a string by reading it as UTF-8.
 */
package app.core.strings.codec.impl

object StringCipher {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
