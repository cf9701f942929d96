/*
 * Small file helpers: one returns the public DCIM directory path, one returns a path's last name
 * segment, and one copies a file and overwrites the target.
 */
package app.cache.util

import android.os.Environment
import java.io.File

object FileUtils {
    fun getDcimDirectory(): String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath

    fun getFileName(path: String): String = File(path).name

    fun copyFile(source: String, target: String) {
        File(source).copyTo(File(target), overwrite = true)
    }
}
