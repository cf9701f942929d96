/*
 * Returns the text of the given bytes, read as UTF-8.
 */
package app.common3

fun decryptText(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
