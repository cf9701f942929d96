/*
 * Both methods append the UTF-8 text of the bytes and then value's text ("null" for null) to the
 * builder. They return the builder's whole contents, including anything it held before.
 */
package app.common.messages.codec.internal

object MessageDecoder {
    @JvmStatic
    fun decodeAppend(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun decodeAppendTagged(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
}
