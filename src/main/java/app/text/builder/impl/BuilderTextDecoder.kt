/*
 * Both methods append the bytes, read as UTF-8, to the caller's builder and return everything it
 * now holds, earlier content first.
 */
package app.text.builder.impl

object BuilderTextDecoder {
    @JvmStatic
    fun decodeAndFinish(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun decodeTailAndFinish(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()
}
