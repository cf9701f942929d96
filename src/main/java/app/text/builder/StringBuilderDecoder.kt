/*
 * Both methods append UTF-8 text from bytes and then a value to the caller's builder and return
 * it; if the bytes read "id=" and the value is 7, the builder gains "id=7".
 */
package app.text.builder

object StringBuilderDecoder {
    @JvmStatic
    fun appendJoined(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun appendLabeled(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)
}
