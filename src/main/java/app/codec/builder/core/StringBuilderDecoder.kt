/*
 * Both methods append the bytes as UTF-8 to builder and return all its text, including anything
 * appended before.
 */
package app.codec.builder.core

object StringBuilderDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()
}
