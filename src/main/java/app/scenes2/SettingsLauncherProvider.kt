/*
 * Picks a SettingsLauncher implementation from DeviceChecks results, falls back to
 * DefaultSettingsLauncher, and exposes the choice through a lazily created shared provider.
 */
package app.scenes2

import app.device.rom.check.DeviceChecks
import app.scenes.launcher.DefaultSettingsLauncher
import app.scenes.launcher.SettingsLauncher
import app.autostart.vendor.AutoStartFallbackSettings
import app.autostart.vendor.AutoStartSettings
import app.autostart.vendor.GenericSettingsIntents
import app.autostart.vendor.SdkAwareSettingsIntents

// 根据设备检查结果选择 SettingsLauncher
class SettingsLauncherProvider {

    fun getLauncher(): SettingsLauncher {
        // The checks run in this order and the first true one wins, so a device that matches
        // several checks gets the earliest; each call builds a new launcher.
        return when {
            DeviceChecks.isAutoStartFallbackDevice() -> AutoStartFallbackSettings()

            DeviceChecks.isAutoStartDevice() -> AutoStartSettings()

            DeviceChecks.isGenericIntentsDevice() -> GenericSettingsIntents()

            DeviceChecks.isSdkAwareDevice() -> SdkAwareSettingsIntents()

            else -> DefaultSettingsLauncher()
        }
    }


    companion object {
        private val instanceLazy = lazy {
            SettingsLauncherProvider()
        }

        fun getInstance() = instanceLazy.value

        fun getLauncher() = getInstance().getLauncher()
    }
}
