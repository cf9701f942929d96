/*
 * Nested objects group two helpers that each append the bytes as UTF-8, then value, to builder and
 * return the builder's whole text, including earlier content.
 */
package app.common

object StringBuilderDecoder {
    object SpanStyler {
        object StringBuilderHelper {
            @JvmStatic
            fun composeDetail(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

            @JvmStatic
            fun composeMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
        }
    }
}
