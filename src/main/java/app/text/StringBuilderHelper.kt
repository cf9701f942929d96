/*
 * Chains appends onto a caller's builder, changing it in place. appendDecoded adds UTF-8 text read
 * from bytes plus a value and returns the builder for more appends; the other two return the
 * builder's full content as a string.
 */
package app.text

object StringBuilderHelper {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)

    /**
     * For a builder holding "a=", value 5 and end ';' the result is "a=5;".
     */
    @JvmStatic
    fun appendWithSuffix(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
}
