/*
 * True when the bytes read as UTF-8 equal value's text, e.g. true, false or null.
 */
package app.codec.builder.span

object StringBuilderHelper {
    @JvmStatic
    fun matchesFlag(bytes: ByteArray, key: Int, value: Boolean?): Boolean = String(bytes, Charsets.UTF_8) == value.toString()
}
