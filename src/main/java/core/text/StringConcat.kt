/*
 * Both functions append to the caller's builder, which keeps the change, and return its full text.
 */
package core.text

object StringConcat {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendIntAndChar(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()
}
