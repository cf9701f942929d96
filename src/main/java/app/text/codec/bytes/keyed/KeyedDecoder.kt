/*
 * Builds a string from bytes, interpreting them as UTF-8 encoded characters.
 */
package app.text.codec.bytes.keyed

object KeyedDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
