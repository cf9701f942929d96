/*
 * Reads the bytes as UTF-8 text; an empty array gives "".
 */
package app.util.text.codec.internal

object StringCodec {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
