/*
 * Answers yes-or-no questions about system settings and runtime permissions for this app. Each
 * answer comes from one direct query of the platform, and no state is kept between calls. Some
 * checks are second names that call another check. The permission checks all go through one
 * private helper that compares the result with PERMISSION_GRANTED.
 */
package app.scenes.launcher

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

// 系统设置状态查询，结果以提示展示
object SettingsStatus {

    // 本应用的通知是否开启
    fun isEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    // 系统设置页是否可打开
    fun isInstalled(context: Context): Boolean =
        Intent(Settings.ACTION_SETTINGS).resolveActivity(context.packageManager) != null

    /**
     * Gives the same answer as isEnabled under a second name.
     */
    fun isNotificationEnabled(context: Context): Boolean = isEnabled(context)

    // 悬浮窗权限
    fun isOverlayAllowed(context: Context): Boolean = Settings.canDrawOverlays(context)

    /**
     * Gives the same answer as isOverlayAllowed under a second name.
     */
    fun isFloatingEnabled(context: Context): Boolean = isOverlayAllowed(context)

    fun isMicrophoneGranted(context: Context): Boolean = isGranted(context, Manifest.permission.RECORD_AUDIO)

    fun isStorageGranted(context: Context): Boolean = isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun isCameraAllowed(context: Context): Boolean = isGranted(context, Manifest.permission.CAMERA)

    // 本应用是否仍受电池优化限制
    fun isBatteryOptimized(context: Context): Boolean =
        !(context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)

    /**
     * Only PERMISSION_GRANTED gives true, so a denied permission gives false, as does one that was
     * never requested.
     */
    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
