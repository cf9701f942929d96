/*
 * Appends UTF-8 text from bytes to a builder and returns its full content.
 */
package app.text.append.impl

object AppendDecoder {
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()
}
