/*
 * Reads a byte array as UTF-8 text.
 */
package app.lottie.codec

object ooOOO0O0 {
    @JvmStatic
    fun ooOOO0O0(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
