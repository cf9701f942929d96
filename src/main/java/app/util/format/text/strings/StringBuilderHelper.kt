/*
 * Both methods append the value and then the end character and return the builder's whole text, so
 * "f(" with 3 and ')' gives "f(3)".
 */
package app.util.format.text.strings

object StringBuilderHelper {
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    @JvmStatic
    fun appendIntAndClose(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()
}
