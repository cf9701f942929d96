package app.scenes.launcher

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

// 系统设置状态查询，结果以提示展示
object SettingsStatus {

    // 本应用的通知是否开启
    fun isEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    // 系统设置页是否可打开
    fun isInstalled(context: Context): Boolean =
        Intent(Settings.ACTION_SETTINGS).resolveActivity(context.packageManager) != null
}
