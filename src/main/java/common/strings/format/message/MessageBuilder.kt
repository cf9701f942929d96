/*
 * Appends the UTF-8 text of bytes, then value, to builder, and returns the builder's full content.
 */
package common.strings.format.message

object MessageBuilder {
    @JvmStatic
    fun decodeAndAppend(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
}
