/*
 * Both methods append the bytes as UTF-8 text to builder, which keeps the change, and return its
 * full content, earlier text included.
 */
package com.textcodec.builder.support

object BuilderStringDecoder {
    @JvmStatic
    fun finishNestedToString(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun finishToString(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()
}
