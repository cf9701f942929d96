/*
 * Adds UTF-8 text read from bytes to a builder, returning all its content.
 */
package app.text.builder.helper.core

object StringBuilderHelper {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()
}
