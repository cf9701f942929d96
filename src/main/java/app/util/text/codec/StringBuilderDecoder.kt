/*
 * Returns the UTF-8 text of the byte array; an empty array gives "".
 */
package app.util.text.codec

object StringBuilderDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
