/*
 * Immutable value holding a package's name, label, version, optional icon, install time and APK
 * path.
 */
package app.cache.dao

import android.graphics.drawable.Drawable

data class AppInfo(
    val packageName: String,
    val label: String,
    val versionName: String,
    val versionCode: Long,
    val icon: Drawable?,
    val installTime: Long,
    val apkPath: String
)
