/*
 * Appends the bytes as UTF-8 to builder and returns its whole text.
 */
package app.codec.builder.impl

object StringBuilderHelper {
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()
}
