/*
 * Appends UTF-8 text from bytes and a value, returning the builder's full content.
 */
package app.text.join.core

object TextJoiner {
    @JvmStatic
    fun decodeAppend(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
}
