/*
 * Starts a builder from a value, or appends UTF-8 text from bytes plus a value and returns the
 * full text. appendDecoded and buildDecoded give the same result.
 */
package app.lottie.text

object SpanStyler {
    @JvmStatic
    fun newBuilder(value: Any?): StringBuilder = StringBuilder().append(value)

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()

    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
}
