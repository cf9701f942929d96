/*
 * Accepts a path only when it names an existing regular file, not a directory.
 */
package app.common.files.check

import java.io.File

object PathFilter {
    fun accepts(path: String): Boolean = File(path).isFile
}
