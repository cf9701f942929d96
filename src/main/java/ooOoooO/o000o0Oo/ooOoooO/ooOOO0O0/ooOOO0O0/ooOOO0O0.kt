/*
 * ooOOO0O0 returns the byte array read as UTF-8 text.
 */
package ooOoooO.o000o0Oo.ooOoooO.ooOOO0O0.ooOOO0O0

object ooOOO0O0 {
    @JvmStatic
    fun ooOOO0O0(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
