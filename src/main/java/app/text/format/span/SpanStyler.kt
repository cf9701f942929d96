/*
 * builderToString appends UTF-8 text from bytes and returns the builder's content; isTrue compares
 * that text with the flag's string form, so a null flag matches "null".
 */
package app.text.format.span

object SpanStyler {
    @JvmStatic
    fun builderToString(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun isTrue(bytes: ByteArray, key: Int, value: Boolean?): Boolean = String(bytes, Charsets.UTF_8) == value.toString()
}
