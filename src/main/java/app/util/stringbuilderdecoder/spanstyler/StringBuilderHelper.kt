/*
 * appendMessage and buildMessage do the same thing: each appends the UTF-8 text and then the value
 * to the caller's builder and returns its full text, so an empty builder with bytes "n=" and value
 * 7 gives "n=7".
 */
package app.util.stringbuilderdecoder.spanstyler

object StringBuilderHelper {
    @JvmStatic
    fun appendMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun buildMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
}
