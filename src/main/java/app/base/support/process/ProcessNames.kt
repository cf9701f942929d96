/*
 * Finds the current process name and caches it. On Android P and later it asks
 * Application.getProcessName; on older versions it reads /proc/self/cmdline and trims NUL bytes
 * and whitespace from both ends.
 */
package app.base.support.process

import android.app.Application
import android.os.Build
import java.io.File

/**
 * Name of the process this code runs in ("package" or "package:suffix").
 */
object ProcessNames {

    private var name: String? = null

    @JvmStatic
    fun getProcessName(): String {
        name?.let { return it }
        val found = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName().orEmpty()
        } else {
            try {
                File("/proc/self/cmdline").readText().trim { it <= ' ' || it == '\u0000' }
            } catch (e: Exception) {
                ""
            }
        }
        // An empty result is not cached, so the next call tries the lookup again.
        if (found.isNotEmpty()) {
            name = found
        }
        return found
    }
}
