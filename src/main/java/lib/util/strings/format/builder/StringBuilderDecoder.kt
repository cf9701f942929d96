/*
 * decodeSql appends the bytes' UTF-8 text to builder and returns all of it; limitArgs("LIMIT ", 5)
 * gives "LIMIT 5".
 */
package lib.util.strings.format.builder

object StringBuilderDecoder {
    @JvmStatic
    fun decodeSql(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun limitArgs(count: Int, prefix: String): String = prefix + count
}
