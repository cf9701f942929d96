/*
 * True when the UTF-8 text of the bytes equals the Boolean's text, "null" for null.
 */
package app.runtime.check.core

object ValueMatcher {
    @JvmStatic
    fun matches(bytes: ByteArray, key: Int, value: Boolean?): Boolean = String(bytes, Charsets.UTF_8) == value.toString()
}
