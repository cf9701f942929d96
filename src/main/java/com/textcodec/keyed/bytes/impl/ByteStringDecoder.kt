/*
 * Returns a String made from the bytes as UTF-8.
 */
package com.textcodec.keyed.bytes.impl

object ByteStringDecoder {
    @JvmStatic
    fun decodeBase64(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
