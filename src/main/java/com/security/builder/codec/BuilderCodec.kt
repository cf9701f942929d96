/*
 * Both methods append the bytes, read as UTF-8, to builder itself and return its entire text.
 */
package com.security.builder.codec

object BuilderCodec {
    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun finishKeyed(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()
}
