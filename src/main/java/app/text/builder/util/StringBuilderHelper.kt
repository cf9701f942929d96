/*
 * Both methods append UTF-8 text from bytes to the caller's builder and return the builder's whole
 * content as a string.
 */
package app.text.builder.util

object StringBuilderHelper {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendDecodedText(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()
}
