/*
 * Appends the UTF-8 text of the bytes to builder, returning its full content.
 */
package app.codec.builder.strings

object BuilderDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()
}
