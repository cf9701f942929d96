/*
 * Exposes the UTF-8 charset as a Java static field named DEFAULT.
 */
package util.text

import java.nio.charset.Charset

object AppCharsets {
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8
}
