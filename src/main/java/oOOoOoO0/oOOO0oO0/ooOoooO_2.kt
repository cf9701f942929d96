package oOOoOoO0.oOOO0oO0

object ooOoooO_2 {
    @JvmStatic
    fun o0oOo0O0(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)
}
