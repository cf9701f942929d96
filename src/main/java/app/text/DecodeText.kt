/*
 * Top-level function that reads a byte array as UTF-8 text.
 */
package app.text

fun decodeText(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
