/*
 * Reads a byte array as UTF-8 text and returns the string.
 */
package com.codec.text.core.util

object StringCodec {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
