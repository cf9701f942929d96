/*
 * Checks whether the bytes, read as UTF-8, equal the flag as text: "true", "false" or "null".
 */
package app.text.compare

object StringBuilderHelper {
    @JvmStatic
    fun matches(bytes: ByteArray, key: Int, value: Boolean?): Boolean = String(bytes, Charsets.UTF_8) == value.toString()
}
