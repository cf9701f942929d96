/*
 * Appends UTF-8 text from bytes plus a value and returns the builder's whole text; decodeAppend
 * and decodeInto give the same result.
 */
package app.lottie.codec

object StringBuilderHelper {
    @JvmStatic
    fun decodeAppend(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun decodeInPlace(bytes: ByteArray, key: Int): ByteArray = bytes

    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
}
