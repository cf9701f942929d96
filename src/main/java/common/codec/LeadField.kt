/*
 * Returns the bytes read as a UTF-8 string.
 */
package common.codec

object LeadField {
    @JvmStatic
    fun decodeFields(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
