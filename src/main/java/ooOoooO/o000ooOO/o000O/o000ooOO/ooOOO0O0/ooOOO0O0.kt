/*
 * ooOOO0O0 returns the very array it is given, not a copy.
 */
package ooOoooO.o000ooOO.o000O.o000ooOO.ooOOO0O0

object ooOOO0O0 {
    @JvmStatic
    fun ooOOO0O0(bytes: ByteArray, key: Int): ByteArray = bytes
}
