/*
 * Appends the bytes as UTF-8, then value, returning the builder's full text.
 */
package app.codec.builder

object DecodedAppender {
    @JvmStatic
    fun append(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
}
