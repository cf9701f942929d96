/*
 * Opens vendor-specific system screens by starting explicit activity components, and falls back to
 * DefaultSettingsLauncher when a launch throws. The package and class names for each component
 * come from Base64Decoder and StringDecoder. Each override builds an Intent, calls
 * context.startActivity, and on any Exception prints the stack trace, then either tries a second
 * component or passes the same context to the superclass. openDefaultSettings and
 * openIgnoreBatterySettings have one candidate before the superclass, and the other four have two.
 * The result is true when a launch returns without throwing; otherwise it comes from the
 * superclass, except in showUnsupportedTip, which returns false.
 */
package app.autostart.vendor

import android.content.ComponentName
import android.content.Context
import android.content.Intent

import util.strings.StringDecoder

import app.scenes.launcher.DefaultSettingsLauncher
import app.lottie.codec.Base64Decoder

class AutoStartFallbackSettings : DefaultSettingsLauncher() {

    override fun openDefaultSettings(context: Context): Boolean {
        // Stays true unless the launch throws; startActivity returning normally is the only
        // success signal, and nothing checks that the screen actually appeared.
        var success = true
        try {
            val intent = Intent().apply {
                component = ComponentName(
                    Base64Decoder.decode(byteArrayOf(), 14),
                    Base64Decoder.decode(byteArrayOf(), 84)
                )
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            // Any Exception here, such as ActivityNotFoundException when no activity matches the
            // component or SecurityException when it is not exported, moves control to the catch
            // block.
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // The superclass result replaces the initial true, so after a failed launch the
            // returned value depends entirely on the default path.
            success = super.openDefaultSettings(context)
        }
        return success
    }

    override fun openIgnoreBatterySettings(context: Context): Boolean {
        var success = true
        try {
            val intent = Intent().apply {
                component = ComponentName(
                    Base64Decoder.decode(byteArrayOf(), 74),
                    Base64Decoder.decode(byteArrayOf(), 207)
                )
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            success = super.openIgnoreBatterySettings(context)
        }
        return success
    }

    /**
     * Tries two components in turn and, unlike the other methods here, never lets the superclass
     * decide the result.
     */
    override fun showUnsupportedTip(context: Context): Boolean {
        var success = true
        try {
            val intent = Intent().apply {
                component = ComponentName(
                    StringDecoder.decode(byteArrayOf(), 2),
                    Base64Decoder.decode(byteArrayOf(), 23)
                )
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // Try the alternative component before the default
            try {
                val intent = Intent().apply {
                    component = ComponentName(
                        Base64Decoder.decode(byteArrayOf(), 215),
                        StringDecoder.decode(byteArrayOf(), 49)
                    )
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                // The superclass call runs only for its effect on screen; its Boolean is not used.
                super.showUnsupportedTip(context)
                success = false
            }
        }
        return success
    }

    override fun openNotificationSettings(context: Context): Boolean {
        var success = true
        try {
            val intent = Intent().apply {
                component = ComponentName(
                    StringDecoder.decode(byteArrayOf(), 176),
                    Base64Decoder.decode(byteArrayOf(), 69)
                )
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // The second candidate is tried only after the first throws, and only its own failure
            // reaches the superclass.
            try {
                val intent = Intent().apply {
                    component = ComponentName(
                        Base64Decoder.decode(byteArrayOf(), 168),
                        Base64Decoder.decode(byteArrayOf(), 75)
                    )
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                // Example: the first component throws, the second throws, and the superclass
                // returns true, so the method returns true even though neither vendor screen
                // opened.
                success = super.openNotificationSettings(context)
            }
        }
        return success
    }

    override fun openComponentSettings(context: Context): Boolean {
        var success = true
        try {
            val intent = Intent().apply {
                component = ComponentName(
                    StringDecoder.decode(byteArrayOf(), 246),
                    Base64Decoder.decode(byteArrayOf(), 231)
                )
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val intent = Intent().apply {
                    component = ComponentName(
                        Base64Decoder.decode(byteArrayOf(), 13),
                        StringDecoder.decode(byteArrayOf(), 114)
                    )
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                // The same two-step chain as openNotificationSettings, so the result is the
                // superclass value only when both components throw.
                success = super.openComponentSettings(context)
            }
        }
        return success
    }

    override fun openGallery(context: Context): Boolean {
        var success = true
        try {
            val intent = Intent().apply {
                component = ComponentName(
                    Base64Decoder.decode(byteArrayOf(), 195),
                    StringDecoder.decode(byteArrayOf(), 151)
                )
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // NEW_DOCUMENT asks the system to open the target as its own entry in recents; the
                // fallback repeats both flags so either candidate launches the same way.
                addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val intent = Intent().apply {
                    component = ComponentName(
                        Base64Decoder.decode(byteArrayOf(), 105),
                        StringDecoder.decode(byteArrayOf(), 42)
                    )
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                // Reached only when both gallery components throw, and the superclass then decides
                // the result.
                success = super.openGallery(context)
            }
        }
        return success
    }
}
