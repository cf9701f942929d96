/*
 * Both helpers append the bytes read as UTF-8, then the value's string form, "null" for null, to
 * the caller's builder, and return all of its text, not only the part just added.
 */
package core.text

object StringBuilderDecoder {
    object SpanStyler {
        object StringBuilderHelper {
            @JvmStatic
            fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

            @JvmStatic
            fun decodeAndAppend(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
        }
    }
}
