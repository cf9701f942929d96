/*
 * Appends UTF-8 text from bytes and returns the builder's whole content.
 */
package app.lottie.text

object StringBuilderUtil {
    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()
}
