/*
 * Appends the bytes as UTF-8 to the builder and returns everything it holds.
 */
package app.strings.builder.impl

object StringBuilderDecoder {
    @JvmStatic
    fun build(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()
}
