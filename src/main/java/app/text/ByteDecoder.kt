/*
 * Returns the very array it is given, not a copy, so a write through either reference is seen
 * through both.
 */
package app.text

object ByteDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): ByteArray = bytes
}
