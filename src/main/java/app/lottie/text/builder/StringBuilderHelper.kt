/*
 * Starts a builder from any value, or appends UTF-8 text from bytes and returns the builder's full
 * text; appendDecoded and appendDecodedToString give the same result.
 */
package app.lottie.text.builder

object StringBuilderHelper {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendDecodedToString(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun newBuilder(value: Any?): StringBuilder = StringBuilder().append(value)
}
