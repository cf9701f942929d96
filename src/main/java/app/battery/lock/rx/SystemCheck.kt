/*
 * Picks a per-device-type flag string from the session settings and uses the character at the
 * current API level's position as the answer. If there is no string, or no character at that
 * position, it falls back to a default based on device type.
 */
package app.battery.lock.rx

import android.os.Build
import app.device.DeviceChecks
import app.config.online.SessionManager

/**
 * Helper to determine whether system check feature is enabled.
 */
object SystemCheck {
    /**
     * Checks if system check is enabled for the current device type and API level.
     */
    @JvmStatic
    fun isEnabledForDevice(): Boolean {
        val session = SessionManager.getSessionOrEmpty()
        val settings = session?.settings

        // The first matching check wins, so a rooted tablet reads the tablet string.
        val flagString = when {
            DeviceChecks.isTablet() -> settings?.tabletValue()
            DeviceChecks.isEmulator() -> settings?.emulatorValue()
            DeviceChecks.isRooted() -> settings?.rootedValue()
            DeviceChecks.isPhone() -> settings?.phoneValue()
            else -> null
        }

        if (flagString != null) {
            val digits = flagString.toCharArray()
            // For example, API 25 maps to position 1, and API 31 maps to 4 + (31 - 29) = 6.
            val index = when (Build.VERSION.SDK_INT) {
                in Int.MIN_VALUE..23 -> 0
                24, 25 -> 1
                26, 27 -> 2
                28 -> 3
                29 -> 4
                else -> 4 + (Build.VERSION.SDK_INT - 29)
            }
            // Only '1' enables the check. If the string is too short, control falls through to the
            // default, which is on except for emulators and tablets.
            if (index in digits.indices) return digits[index] == '1'
        }

        return !DeviceChecks.isEmulator() && !DeviceChecks.isTablet()
    }
}
