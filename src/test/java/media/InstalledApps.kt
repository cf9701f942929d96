/*
 * Fills the Robolectric package manager with four apps for tests that read installed packages. run
 * installs them in a fixed order through install. install writes an APK of the given byte size
 * into the cache directory, then registers a PackageInfo whose application points at that file and
 * carries the system flag or none.
 */
package media

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Installs apps in the package manager: two user apps, a system app and a user app whose APK is empty. */
class InstalledApps : Runnable {
    override fun run() {
        install("com.example.notes", "Notes", 300_000, 1_600_000_000_000L, system = false)
        install("com.example.maps", "Maps", 900_000, 1_700_000_000_000L, system = false)
        install("com.example.settings", "Settings", 500_000, 1_500_000_000_000L, system = true)
        install("com.example.broken", "Broken", 0, 1_650_000_000_000L, system = false)
    }

    companion object {
        fun install(pkg: String, label: String, size: Int, installed: Long, system: Boolean): PackageInfo {
            val app = RuntimeEnvironment.getApplication()
            // The file is exactly size bytes long, so a size of 0 leaves an APK that exists but is
            // empty.
            val apk = File(app.cacheDir, "$pkg.apk").apply { writeBytes(ByteArray(size)) }
            val info = PackageInfo().apply {
                packageName = pkg
                firstInstallTime = installed
                applicationInfo = ApplicationInfo().apply {
                    packageName = pkg
                    nonLocalizedLabel = label
                    sourceDir = apk.path
                    flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
                }
            }
            shadowOf(app.packageManager).installPackage(info)
            return info
        }
    }
}
