/*
 * Writes two APK files of 1000 and 2000 bytes with fixed modification times to mounted external
 * storage, one under Download and one at the root. It then checks that ApkScanner.findApps reports
 * each file by its path, with its modification time as installTime and its length as versionCode.
 */
package media

import android.app.Application
import android.os.Environment
import app.base.di.AppComponentHolder
import app.scan.ApkScanner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApkScannerTest {

    @Test
    fun apkFilesOnStorageCarryTheirModificationTimeAsInstallTimeAndTheirLength() {
        AppComponentHolder.init(RuntimeEnvironment.getApplication())
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val root = Environment.getExternalStorageDirectory()
        // parentFile!!.mkdirs() creates Download first, since writeBytes does not create missing
        // folders.
        val first = File(root, "Download/first.apk").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1000)); setLastModified(1_600_000_000_000L) }
        val second = File(root, "second.apk").apply { writeBytes(ByteArray(2000)); setLastModified(1_700_000_000_000L) }

        val found = ApkScanner.findApps()

        for (file in listOf(first, second)) {
            // single also fails if a path is found twice or not at all.
            val app = found.single { it.versionName == file.path }
            assertEquals(file.lastModified(), app.installTime)
            assertEquals(file.length(), app.versionCode)
        }
    }
}
