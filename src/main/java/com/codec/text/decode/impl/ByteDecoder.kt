/*
 * Turns a byte array into a String by reading it as UTF-8.
 */
package com.codec.text.decode.impl

object ByteDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
