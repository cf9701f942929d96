/*
 * Turns the given bytes into a UTF-8 decoded string.
 */
package app.common.text.codec.bytes

object StringBuilderDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
