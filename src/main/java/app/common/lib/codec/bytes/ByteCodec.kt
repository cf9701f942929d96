/*
 * Returns the given byte array itself, its contents left unchanged.
 */
package app.common.lib.codec.bytes

object ByteCodec {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): ByteArray = bytes
}
