/*
 * Gives back the text of the byte array, decoded as UTF-8.
 */
package app.common.codec.text.strings

object StringCodec {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
