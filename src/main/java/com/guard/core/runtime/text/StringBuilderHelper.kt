/*
 * Reads a byte array as UTF-8 and returns the text.
 */
package com.guard.core.runtime.text

object StringBuilderHelper {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
