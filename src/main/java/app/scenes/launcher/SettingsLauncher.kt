/*
 * Declares the jump operations that each launcher implements, each taking a Context.
 */
package app.scenes.launcher

import android.content.Context

// 跳转能力接口，返回值表示是否成功跳转
interface SettingsLauncher {
    fun openDefaultSettings(context: Context): Boolean
    fun openIgnoreBatterySettings(context: Context): Boolean
    fun showUnsupportedTip(context: Context): Boolean
    fun openSettingsPanel(context: Context): Boolean
    fun openNotificationSettings(context: Context): Boolean
    fun openComponentSettings(context: Context): Boolean
    fun openGallery(context: Context): Boolean
    /**
     * Defaults to the shared SettingsStatus object unless an implementation overrides it.
     */
    val settings: SettingsStatus get() = SettingsStatus
}
