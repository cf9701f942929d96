/*
 * Keeps two private decoded strings, built once when the object is first accessed.
 */
package app.config.online

import text.codec.StringDecoder

object StringTable {
    private val firstEntry: String = StringDecoder.decodeBytes(byteArrayOf(), 216)
    private val secondEntry: String = StringDecoder.decodeBytes(byteArrayOf(-119, -72), 253)
}
