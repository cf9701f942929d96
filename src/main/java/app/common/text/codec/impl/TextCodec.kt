/*
 * Returns the given bytes decoded as a UTF-8 string.
 */
package app.common.text.codec.impl

object TextCodec {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
