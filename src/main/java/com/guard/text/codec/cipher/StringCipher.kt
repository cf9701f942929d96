/*
 * Gives back the bytes read as a UTF-8 String.
 */
package com.guard.text.codec.cipher

object StringCipher {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
