/*
 * Produces a new string from a byte array decoded as UTF-8.
 */
package app.support.text.codec.base

object TextDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
