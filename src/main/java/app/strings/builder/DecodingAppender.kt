/*
 * Appends the bytes as UTF-8 text and then the value, and returns the same builder.
 */
package app.strings.builder

object DecodingAppender {
    @JvmStatic
    fun append(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)
}
