/*
 * Returns the given bytes read as UTF-8 text.
 */
package com.protect.string.codec.core

object StringUtils {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
