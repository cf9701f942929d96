/*
 * Builds a new one-entry HashMap whose key is the bytes read as UTF-8.
 */
package app.support.params.builder.base

object StringBuilderHelper {
    @JvmStatic
    fun openEditor(bytes: ByteArray, key: Int, value: String): HashMap<String, String> = hashMapOf(String(bytes, Charsets.UTF_8) to value)
}
