// Stand-in for the Kotlin standard library's charset constants as the shrunk build names them
// (only the one the code reads).
package oooo0oOO.oO0000oO

import java.nio.charset.Charset

object ooOOO0O0 {
    @JvmField
    val ooOOO0O0: Charset = Charsets.UTF_8
}
