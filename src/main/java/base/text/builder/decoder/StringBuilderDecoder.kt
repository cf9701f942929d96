/*
 * Both methods append the UTF-8 text and then value to the builder and return that same builder
 * rather than a String, so calls can chain.
 */
package base.text.builder.decoder

object StringBuilderDecoder {
    @JvmStatic
    fun appendInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun appendString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)
}
