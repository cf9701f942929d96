/*
 * Produces a new string from a byte array decoded as UTF-8.
 */
package app.text.codec.bytes.plain

object ByteStringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
