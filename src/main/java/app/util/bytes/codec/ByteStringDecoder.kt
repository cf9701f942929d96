/*
 * Returns the byte array decoded as UTF-8 text.
 */
package app.util.bytes.codec

import java.nio.charset.Charset

object ByteStringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, target: ByteArray, charset: Charset): String = String(bytes, Charsets.UTF_8)
}
