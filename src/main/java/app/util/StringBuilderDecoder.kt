/*
 * Nested objects hold two methods that both append UTF-8 text from bytes and then a value to the
 * caller's builder and return everything it holds; the builder keeps the additions, so a second
 * call sees the first call's text.
 */
package app.util

object StringBuilderDecoder {
    object SpanStyler {
        object StringBuilderHelper {
            @JvmStatic
            fun describeMismatch(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

            @JvmStatic
            fun describeMismatchWith(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
        }
    }
}
