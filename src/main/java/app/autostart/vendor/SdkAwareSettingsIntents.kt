/*
 * Overrides five DefaultSettingsLauncher actions with explicit-component launches and adds
 * getSdkVersion, which openGallery uses to choose between two components. Each override builds a
 * new Intent, sets a component named through TextDecoder or StringDecoder calls, adds flags and
 * calls startActivity on the host Context, returning true once that call returns. When an
 * exception is thrown, it is printed and the matching superclass method runs in its place. No
 * state is kept between calls, and getSdkVersion writes a debug log line every time it is called.
 */
package app.autostart.vendor

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import app.scenes.launcher.DefaultSettingsLauncher
import app.kits.core.support.log.Logs
import app.text.codec.internal.strings.TextDecoder
import support.strings.StringDecoder

/**
 * Opens explicit settings components, choosing some of them by SDK level, and falls back
 * to the base launcher when a component cannot be started.
 */
public class SdkAwareSettingsIntents : DefaultSettingsLauncher() {

    override fun openIgnoreBatterySettings(host: Context): Boolean {
        return try {
            val inter = Intent()
            inter.setComponent(ComponentName(StringDecoder.decode(byteArrayOf(), 77), TextDecoder.decode(byteArrayOf(), 114)))
            // NEW_TASK lets this start work from a Context that is not an Activity.
            inter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            host.startActivity(inter)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure, the result comes from the superclass, so true may reflect the fallback
            // and not this component.
            super.openIgnoreBatterySettings(host)
        }
    }

    /**
     * Returns the device's SDK level and logs it.
     */
    public fun getSdkVersion(): Int {
        // Starts at 0, which is what gets logged and returned if reading the level throws
        // NumberFormatException.
        var version = 0
        try {
            version = Build.VERSION.SDK_INT
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        // The message is a decoded prefix with the level appended; on a level-29 device, for
        // example, it ends in 29.
        Logs.logDebug(StringDecoder.decode(byteArrayOf(), 88), StringDecoder.decode(byteArrayOf(), 213) + version)
        return version
    }

    /**
     * Reports false whenever the component could not be started, even after the fallback ran.
     */
    override fun showUnsupportedTip(host: Context): Boolean {
        return try {
            val inter = Intent()
            inter.setComponent(ComponentName(StringDecoder.decode(byteArrayOf(), 75), TextDecoder.decode(byteArrayOf(), 50)))
            inter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            host.startActivity(inter)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // The superclass fallback still runs, but its result is dropped in favour of the false
            // below.
            super.showUnsupportedTip(host)
            false
        }
    }

    override fun openSettingsPanel(host: Context): Boolean {
        return try {
            val inter = Intent()
            inter.setComponent(ComponentName(TextDecoder.decode(byteArrayOf(), 86), TextDecoder.decode(byteArrayOf(), 191)))
            inter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            host.startActivity(inter)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openSettingsPanel(host)
        }
    }

    override fun openComponentSettings(host: Context): Boolean {
        return try {
            val inter = Intent()
            inter.setComponent(ComponentName(TextDecoder.decode(byteArrayOf(), 164), TextDecoder.decode(byteArrayOf(), 34)))
            // Only SINGLE_TOP is added, so an existing top instance of the target is reused and no
            // new task is requested.
            inter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            host.startActivity(inter)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openComponentSettings(host)
        }
    }

    /**
     * Android 10 and later use a different component than older releases.
     */
    override fun openGallery(host: Context): Boolean {
        return try {
            // Build.VERSION_CODES.Q is 29, so a device at level 30 takes this branch with
            // SINGLE_TOP and NEW_DOCUMENT, while one at 28 takes the else branch with NEW_TASK;
            // the check also logs through getSdkVersion.
            if (getSdkVersion() >= Build.VERSION_CODES.Q) {
                val inter = Intent()
                inter.setComponent(ComponentName(TextDecoder.decode(byteArrayOf(), 216), TextDecoder.decode(byteArrayOf(), 19)))
                inter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                inter.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                host.startActivity(inter)
            } else {
                val inter = Intent()
                inter.setComponent(ComponentName(StringDecoder.decode(byteArrayOf(), 64), StringDecoder.decode(byteArrayOf(), 185)))
                inter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                host.startActivity(inter)
            }
            // Both branches reach this line; a throw in either one skips it and falls back to
            // super.openGallery.
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openGallery(host)
        }
    }
}
