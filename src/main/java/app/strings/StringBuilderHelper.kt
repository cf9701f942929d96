/*
 * Joins two values as text; a null value is written as "null".
 */
package app.strings

object StringBuilderHelper {
    @JvmStatic
    fun concat(first: Any?, second: Any?): String = StringBuilder().append(first).append(second).toString()
}
