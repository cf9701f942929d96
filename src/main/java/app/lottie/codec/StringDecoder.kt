/*
 * Each method, including both decodeBase64 versions, reads the bytes directly as UTF-8 text;
 * malformed sequences become the replacement character U+FFFD.
 */
package app.lottie.codec

object StringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)

    @JvmStatic
    fun decodeBase64(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)

    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)

    object Base64Decoder {
        @JvmStatic
        fun decodeBase64(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
    }
}
