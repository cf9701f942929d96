/*
 * Both methods append UTF-8 text from bytes and then a value; one returns the builder for
 * chaining, the other its finished text.
 */
package app.lottie.text

object BuilderStrings {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = builder.append(String(bytes, Charsets.UTF_8)).append(value).toString()
}
