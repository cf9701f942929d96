/*
 * Joins two values around one character: 1, ':', 2 gives "1:2", and null prints as null.
 */
package util.format

object StringBuilderHelper {
    @JvmStatic
    fun join(first: Any?, separator: Char, second: Any?): String = StringBuilder().append(first).append(separator).append(second).toString()
}
