/*
 * Returns a String made from the bytes read as UTF-8.
 */
package core.util.text.codec.bytes

object BytesDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
