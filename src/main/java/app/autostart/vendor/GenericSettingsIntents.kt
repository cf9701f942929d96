/*
 * Overrides six actions of DefaultSettingsLauncher so that each one first starts a single explicit
 * activity, with the package and class names taken from TextDecoder and StringDecoder calls. Every
 * override builds a new Intent, sets the component and launch flags, and calls startActivity on
 * the given Context, returning true once that call returns. If anything in that path throws, the
 * stack trace is printed and the matching superclass method runs as the fallback. The class holds
 * no state, so the methods can be called in any order.
 */
package app.autostart.vendor

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.scenes.launcher.DefaultSettingsLauncher
import app.text.codec.internal.strings.TextDecoder
import support.strings.StringDecoder

/**
 * Opens explicit settings components and falls back to the base launcher
 * when a component cannot be started.
 */
public class GenericSettingsIntents : DefaultSettingsLauncher() {

    override fun openIgnoreBatterySettings(host: Context): Boolean {
        return try {
            val inter = Intent()
            // If no installed activity matches this component, startActivity throws
            // ActivityNotFoundException, which the catch below turns into the superclass fallback.
            inter.setComponent(ComponentName(TextDecoder.decode(byteArrayOf(), 103), StringDecoder.decode(byteArrayOf(), 122)))
            // Android requires FLAG_ACTIVITY_NEW_TASK when the host Context is not an Activity,
            // such as an application or service context.
            inter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            host.startActivity(inter)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // Here the method returns whatever the superclass reports, so true can mean that the
            // fallback succeeded and not this component.
            super.openIgnoreBatterySettings(host)
        }
    }

    /**
     * Reports false whenever the component could not be started, even after the fallback ran.
     */
    override fun showUnsupportedTip(host: Context): Boolean {
        return try {
            val inter = Intent()
            inter.setComponent(ComponentName(StringDecoder.decode(byteArrayOf(), 7), TextDecoder.decode(byteArrayOf(), 48)))
            inter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            host.startActivity(inter)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // The fallback's own result is discarded, and the false on the next line is returned.
            super.showUnsupportedTip(host)
            false
        }
    }

    override fun openSettingsPanel(host: Context): Boolean {
        return try {
            val inter = Intent()
            inter.setComponent(ComponentName(StringDecoder.decode(byteArrayOf(), 231), TextDecoder.decode(byteArrayOf(), 84)))
            inter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            host.startActivity(inter)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openSettingsPanel(host)
        }
    }

    override fun openNotificationSettings(host: Context): Boolean {
        return try {
            val inter = Intent()
            inter.setComponent(ComponentName(TextDecoder.decode(byteArrayOf(), 194), StringDecoder.decode(byteArrayOf(), 193)))
            inter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            host.startActivity(inter)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openNotificationSettings(host)
        }
    }

    override fun openComponentSettings(host: Context): Boolean {
        return try {
            val inter = Intent()
            inter.setComponent(ComponentName(TextDecoder.decode(byteArrayOf(), 74), TextDecoder.decode(byteArrayOf(), 0)))
            // This override adds only SINGLE_TOP, which reuses the target when it is already at
            // the top of the back stack, rather than NEW_TASK.
            inter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            host.startActivity(inter)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openComponentSettings(host)
        }
    }

    override fun openGallery(host: Context): Boolean {
        return try {
            val inter = Intent()
            // The package argument is the same call as in openIgnoreBatterySettings (TextDecoder
            // with 103), but the class argument differs.
            inter.setComponent(ComponentName(TextDecoder.decode(byteArrayOf(), 103), StringDecoder.decode(byteArrayOf(), 177)))
            inter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // NEW_DOCUMENT, together with SINGLE_TOP from the line above, opens the target as its
            // own document task in the recents list.
            inter.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            host.startActivity(inter)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openGallery(host)
        }
    }

}
