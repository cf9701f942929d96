/*
 * Appends UTF-8 text read from bytes to the caller's builder, changing it in place. The
 * three-argument forms return everything the builder now holds as a string, so earlier content
 * comes first; the four-argument form also appends a value and returns the builder itself for
 * further appends.
 */
package app.support.helper.text

object TextHelper {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()
}
