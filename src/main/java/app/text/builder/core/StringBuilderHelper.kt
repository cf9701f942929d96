/*
 * Appends UTF-8 text from bytes to the builder and returns its full content.
 */
package app.text.builder.core

object StringBuilderHelper {
    @JvmStatic
    fun build(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()
}
