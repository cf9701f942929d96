/*
 * Returns the very byte array it is given, with its contents unchanged.
 */
package app.common.config.codec.bytes

object BytesDecoder {
    @JvmStatic
    fun decodeInPlace(bytes: ByteArray, key: Int): ByteArray = bytes
}
