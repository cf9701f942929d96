/*
 * Opens vendor-specific system screens with a single explicit component per action, and defers to
 * DefaultSettingsLauncher when that launch throws. Each override builds an Intent from names
 * produced by Base64Decoder or StringDecoder, calls context.startActivity, and on any Exception
 * prints the stack trace. All methods but showUnsupportedTip return true on a normal launch and
 * otherwise return the superclass result. Unlike AutoStartFallbackSettings, there is no second
 * candidate, so one failed launch goes straight to the default.
 */
package app.autostart.vendor

import android.content.ComponentName
import android.content.Context
import android.content.Intent

import util.strings.StringDecoder

import app.scenes.launcher.DefaultSettingsLauncher
import app.lottie.codec.Base64Decoder

class AutoStartSettings : DefaultSettingsLauncher() {

    override fun openIgnoreBatterySettings(context: Context): Boolean {
        // Overwritten only in the catch block, so the method reports the launch attempt, not
        // whether the user changed anything on the battery screen.
        var success = true
        try {
            val intent = Intent().apply {
                component = ComponentName(
                    Base64Decoder.decode(byteArrayOf(), 16),
                    Base64Decoder.decode(byteArrayOf(), 150)
                )
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // A missing or non-exported component throws here and sends control to the superclass.
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            success = super.openIgnoreBatterySettings(context)
        }
        return success
    }

    override fun showUnsupportedTip(context: Context): Boolean {
        var success = true
        try {
            val intent = Intent().apply {
                component = ComponentName(
                    Base64Decoder.decode(byteArrayOf(), 183),
                    Base64Decoder.decode(byteArrayOf(), 54)
                )
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // The default is still shown, but the result reports failure
            super.showUnsupportedTip(context)
            success = false
        }
        return success
    }

    override fun openDefaultSettings(context: Context): Boolean {
        var success = true
        try {
            val intent = Intent().apply {
                component = ComponentName(
                    StringDecoder.decode(byteArrayOf(), 237),
                    StringDecoder.decode(byteArrayOf(), 199)
                )
                // NEW_TASK here, as in the battery and notification launches, while the component
                // and gallery launches use SINGLE_TOP; changing these flags changes how the screen
                // joins the task stack.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            success = super.openDefaultSettings(context)
        }
        return success
    }

    override fun openNotificationSettings(context: Context): Boolean {
        var success = true
        try {
            val intent = Intent().apply {
                component = ComponentName(
                    StringDecoder.decode(byteArrayOf(), 10),
                    StringDecoder.decode(byteArrayOf(), 18)
                )
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // Example: if the component is absent, startActivity throws ActivityNotFoundException,
            // and the method returns whatever super.openNotificationSettings gives.
            success = super.openNotificationSettings(context)
        }
        return success
    }

    override fun openComponentSettings(context: Context): Boolean {
        var success = true
        try {
            val intent = Intent().apply {
                component = ComponentName(
                    StringDecoder.decode(byteArrayOf(), 17),
                    StringDecoder.decode(byteArrayOf(), 76)
                )
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            success = super.openComponentSettings(context)
        }
        return success
    }

    override fun openGallery(context: Context): Boolean {
        var success = true
        try {
            val intent = Intent().apply {
                component = ComponentName(
                    Base64Decoder.decode(byteArrayOf(), 22),
                    StringDecoder.decode(byteArrayOf(), 44)
                )
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // Both flags go on the same Intent; NEW_DOCUMENT makes the target appear as a
                // separate entry in recents.
                addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // With no second candidate, one failed gallery launch is enough to hand the result to
            // the superclass.
            success = super.openGallery(context)
        }
        return success
    }
}
