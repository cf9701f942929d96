/*
 * Returns true when the bytes, read as UTF-8, spell the Boolean's text: "true", "false", or "null"
 * for a null value.
 */
package app.protect.checks.core.impl

object ConditionCheck {
    @JvmStatic
    fun test(bytes: ByteArray, key: Int, value: Boolean?): Boolean = String(bytes, Charsets.UTF_8) == value.toString()
}
