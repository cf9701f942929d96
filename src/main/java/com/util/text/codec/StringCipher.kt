/*
 * Turns a byte array into a string by reading its bytes as UTF-8.
 */
package com.util.text.codec

object StringCipher {
    @JvmStatic
    fun decodeBase64(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
