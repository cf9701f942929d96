/*
 * Both methods append the UTF-8 text and then the value to the caller's builder and return its
 * full text, so "id=" with 4 gives "id=4".
 */
package app.util.text.format

object StringBuilderHelper {
    @JvmStatic
    fun decodeAppend(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun decodeConcat(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
}
