/*
 * True when the bytes, read as UTF-8, equal value's text: "true", "false" or "null".
 */
package app.common.logic

object StringBuilderDecoder {
    @JvmStatic
    fun test(bytes: ByteArray, key: Int, value: Boolean?): Boolean = String(bytes, Charsets.UTF_8) == value.toString()
}
