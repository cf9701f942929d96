/*
 * Compares UTF-8 text from bytes with a Boolean's text: true, false, or null when value is null.
 */
package app.lottie.flag

object StringBuilderHelper {
    @JvmStatic
    fun decodeFlag(bytes: ByteArray, key: Int, value: Boolean?): Boolean = String(bytes, Charsets.UTF_8) == value.toString()
}
