/*
 * Returns the text of the first byte array, read as UTF-8.
 */
package app.common.text.codec

import java.nio.charset.Charset

object StringBuilderHelper {
    @JvmStatic
    fun decodeToString(bytes: ByteArray, key: Int, target: ByteArray, charset: Charset): String = String(bytes, Charsets.UTF_8)
}
