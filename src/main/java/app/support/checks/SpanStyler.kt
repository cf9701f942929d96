/*
 * Both checks read the bytes as UTF-8 and compare that text, case-sensitively, with the flag's
 * string form: true matches only "true", and a null flag matches only "null".
 */
package app.support.checks

object SpanStyler {
    object StringBuilderHelper {
        @JvmStatic
        fun hasFlag(bytes: ByteArray, key: Int, value: Boolean?): Boolean = String(bytes, Charsets.UTF_8) == value.toString()

        @JvmStatic
        fun hasFlagOther(bytes: ByteArray, key: Int, value: Boolean?): Boolean = String(bytes, Charsets.UTF_8) == value.toString()
    }
}
