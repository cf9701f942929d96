/*
 * build appends a value then an end character, buildDecoded UTF-8 bytes then a value; both return
 * the builder's whole text.
 */
package util.text

object StringBuilderHelper {
    @JvmStatic
    fun build(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
}
