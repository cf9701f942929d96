/*
 * Turns a byte array into text by reading it as UTF-8.
 */
package app.core.codec.text.impl

object StringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
