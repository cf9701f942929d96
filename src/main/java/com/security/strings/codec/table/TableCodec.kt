/*
 * Decodes the bytes as UTF-8 and returns the resulting text.
 */
package com.security.strings.codec.table

object TableCodec {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
