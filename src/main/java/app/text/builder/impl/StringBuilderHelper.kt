/*
 * Appends UTF-8 text from bytes to the caller's builder. appendAndBuild and appendAndToString
 * return the builder's full content as a string, while appendDecoded also appends a value and
 * hands back the builder for further chaining.
 */
package app.text.builder.impl

object StringBuilderHelper {
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendAndToString(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)
}
