/*
 * Small StringBuilder helpers: builderOf starts a fresh builder with one value, concat joins two
 * values into a string, and the others append onto a caller's builder, returning either the
 * builder or its text.
 */
package app.text.builder.outline

object StringBuilders {
    /**
     * A builder holding "x" with value 1 and end ')' gives "x1)"; a null value appends as "null".
     */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun builderOf(value: Any?): StringBuilder = StringBuilder().append(value)

    @JvmStatic
    fun concat(first: Any?, second: Any?): String = StringBuilder().append(first).append(second).toString()
}
