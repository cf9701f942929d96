/*
 * Both methods append the bytes as UTF-8 and then value, returning the same builder; a null value
 * appends the text null.
 */
package app.codec.builder.decode

object StringBuilderDecoder {
    @JvmStatic
    fun appendDecodedInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun appendDecodedString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)
}
