/*
 * Reads the byte array as UTF-8 text and returns it.
 */
package app.common.text.codec.bytes

object ByteDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
