/*
 * Adds UTF-8 text read from bytes to a caller's builder and returns all it now holds, or joins two
 * values into a new string; a null value appends as "null".
 */
package app.strings.join.impl

object TextJoiner {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun concat(first: Any?, second: Any?): String = StringBuilder().append(first).append(second).toString()
}
