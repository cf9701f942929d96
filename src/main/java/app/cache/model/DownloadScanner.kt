/*
 * Rebuilds a shared map of installed packages, keyed by package name in the order the package
 * manager lists them. Packages without applicationInfo are skipped.
 */
package app.cache.model

import android.content.Context
import android.content.pm.ApplicationInfo
import java.io.File

object DownloadScanner {

    val downloads: MutableMap<String, DownloadItem> = LinkedHashMap()

    @Synchronized
    fun scanAllDownloadItems(context: Context) {
        val pm = context.packageManager
        // The map is cleared first, so each scan replaces the old entries instead of adding to
        // them, and @Synchronized keeps two scans from interleaving.
        downloads.clear()
        for (info in pm.getInstalledPackages(0)) {
            val app = info.applicationInfo ?: continue
            val path = app.sourceDir ?: ""
            // The size is the APK file length, which is 0 when sourceDir is missing. lastUsed
            // takes firstInstallTime, and pinned is true for system apps.
            downloads[info.packageName] = DownloadItem(
                info.packageName,
                app.loadLabel(pm).toString(),
                path,
                app.loadIcon(pm),
                File(path).length(),
                info.firstInstallTime,
                app.flags and ApplicationInfo.FLAG_SYSTEM != 0
            )
        }
    }
}
