/*
 * Both methods read the given bytes as UTF-8 and return the same text.
 */
package support.text

object StringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)

    @JvmStatic
    fun decodeBytes(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
