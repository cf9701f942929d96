/*
 * Reads the given bytes as UTF-8 and returns the string.
 */
package app.common.text

object ByteStringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
