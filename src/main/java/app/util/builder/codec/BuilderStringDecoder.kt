/*
 * Both methods append the UTF-8 text of the bytes to the caller's builder and return all of it, so
 * "ab" plus bytes "c" gives "abc".
 */
package app.util.builder.codec

object BuilderStringDecoder {
    @JvmStatic
    fun decodeAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun decodeAppendBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()
}
