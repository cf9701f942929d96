/*
 * Appends the bytes' UTF-8 text to builder and returns the builder's full contents.
 */
package app.common.text.builder

object StringBuilderHelper {
    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()
}
