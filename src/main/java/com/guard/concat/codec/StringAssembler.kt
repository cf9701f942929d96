/*
 * Appends decoded UTF-8 text and a value, then returns the builder's whole text.
 */
package com.guard.concat.codec

object StringAssembler {
    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
}
