/*
 * Both methods append UTF-8 text from bytes to the builder and return its whole content, including
 * any text it already held.
 */
package app.lottie.format.util

object StringBuilderHelper {
    @JvmStatic
    fun buildWithDecodedSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun buildWithSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()
}
