/*
 * Both methods append the bytes as UTF-8 text to the builder and return everything it now holds;
 * the builder keeps the appended text.
 */
package app.strings.builder.codec

object StringBuilderDecoder {
    @JvmStatic
    fun build(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()
}
