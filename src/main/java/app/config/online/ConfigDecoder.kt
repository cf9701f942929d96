/*
 * Returns the text exactly as given, with nothing changed.
 */
package app.config.online

object ConfigDecoder {
    @JvmStatic
    fun decode(text: String): String = text
}
