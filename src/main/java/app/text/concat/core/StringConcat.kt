/*
 * Finishes strings on a caller's builder: decoded UTF-8 text alone, decoded text plus a value, or
 * a value plus one closing character, each returning the builder's whole content while the builder
 * keeps the additions.
 */
package app.text.concat.core

object StringConcat {
    @JvmStatic
    fun joinDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun joinDecodedWithText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun joinWithChar(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()
}
