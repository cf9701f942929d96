/*
 * Exposes the UTF-8 charset as a Java static field for shared use.
 */
package support.text

import java.nio.charset.Charset

object AppCharsets {
    @JvmField
    val UTF_8: Charset = Charsets.UTF_8
}
