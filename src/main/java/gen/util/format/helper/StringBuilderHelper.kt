/*
 * Reads the bytes as UTF-8 text, appends it and then value to builder, and returns the builder's
 * full contents. A null value is appended as "null".
 */
package gen.util.format.helper

object StringBuilderHelper {
    @JvmStatic
    fun appendTagMismatch(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun appendTagMismatchDetail(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
}
