/*
 * Appends UTF-8 text from bytes and a value to the builder, returning that builder.
 */
package app.text.builder.core

object TextBuilders {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)
}
