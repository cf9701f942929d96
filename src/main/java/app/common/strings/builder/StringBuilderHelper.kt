/*
 * All three methods append the UTF-8 text of the bytes and then value's text, with "null" for
 * null, to the given builder. Each returns that same builder, so calls can be chained.
 */
package app.common.strings.builder

object StringBuilderHelper {
    @JvmStatic
    fun appendDecodedAndInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun appendDecodedAndString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun build(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)
}
