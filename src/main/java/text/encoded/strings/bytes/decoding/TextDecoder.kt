/*
 * Returns the given bytes read as UTF-8 text.
 */
package text.encoded.strings.bytes.decoding

object TextDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
