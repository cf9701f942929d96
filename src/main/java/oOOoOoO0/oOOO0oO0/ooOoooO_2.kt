package oOOoOoO0.oOOO0oO0

object ooOoooO_2 {
    /** A hidden string comes out empty, whatever bytes it is given: none are decoded. */
    @JvmStatic
    fun o0oOo0O0(bytes: ByteArray, key: Int): String = ""
}
