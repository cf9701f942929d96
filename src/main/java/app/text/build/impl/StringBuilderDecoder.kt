/*
 * Produces a string by reading the first byte array as UTF-8.
 */
package app.text.build.impl

import java.nio.charset.Charset

object StringBuilderDecoder {
    @JvmStatic
    fun decodeToString(bytes: ByteArray, key: Int, target: ByteArray, charset: Charset): String = String(bytes, Charsets.UTF_8)
}
