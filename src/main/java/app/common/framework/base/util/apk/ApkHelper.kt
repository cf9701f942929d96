package app.common.framework.base.util.apk

import android.content.Context
import android.content.pm.ApplicationInfo

object ApkHelper {
    // Application info of an APK file that is not installed; null when the file is no valid APK
    fun getApplicationInfo(context: Context, path: String): ApplicationInfo? =
        context.packageManager.getPackageArchiveInfo(path, 0)?.applicationInfo?.apply {
            sourceDir = path
            publicSourceDir = path
        }
}
