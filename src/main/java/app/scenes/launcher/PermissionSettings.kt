package app.scenes.launcher

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

// 各项权限与系统开关的当前状态
object PermissionSettings {

    fun isMicrophoneGranted(context: Context) = isGranted(context, Manifest.permission.RECORD_AUDIO)

    fun isStorageGranted(context: Context) = isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun isCameraAllowed(context: Context) = isGranted(context, Manifest.permission.CAMERA)

    fun isBatteryOptimized(context: Context) =
        !(context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)

    fun isOverlayAllowed(context: Context) = Settings.canDrawOverlays(context)

    fun isFloatingEnabled(context: Context) = Settings.canDrawOverlays(context)

    fun isNotificationEnabled(context: Context) = NotificationManagerCompat.from(context).areNotificationsEnabled()

    private fun isGranted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
