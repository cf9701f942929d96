/*
 * Returns the byte array read as a single UTF-8 String.
 */
package app.codec.text

object StringEncoderDecoder {
    @JvmStatic
    fun decodeStringArray(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
