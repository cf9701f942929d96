/*
 * Decodes the given bytes with the UTF-8 charset into a String.
 */
package app.codec.text.bytes.decode

object ByteStringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
