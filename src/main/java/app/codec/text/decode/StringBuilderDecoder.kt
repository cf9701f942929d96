/*
 * True only when the UTF-8 text of the bytes equals value's string form.
 */
package app.codec.text.decode

object StringBuilderDecoder {
    @JvmStatic
    fun matches(bytes: ByteArray, key: Int, value: Boolean?): Boolean = String(bytes, Charsets.UTF_8) == value.toString()
}
