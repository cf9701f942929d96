/*
 * Reads a byte array as UTF-8 text; malformed sequences become replacement characters.
 */
package app.text.codec.keyed.core

object KeyedDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
