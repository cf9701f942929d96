/*
 * Opens system screens with startActivity: default settings, battery-optimization exemption, a
 * settings panel, notification settings, a fixed component and the image gallery. Each jump method
 * builds and starts its Intent inside one try block. Any exception prints its stack trace, shows
 * FailureDialog and yields false, while a launch that returns normally yields true. The class is
 * open, so a subclass can override single methods and inherit the rest.
 */
package app.scenes.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import app.lottie.codec.Base64Decoder
import app.cleanup.dialog.FailureDialog
import strings.codec.StringDecoder

// 默认实现，未匹配到其他实现时使用；跳转失败时弹出失败提示
open class DefaultSettingsLauncher : SettingsLauncher {

    /**
     * Returns true unless decoding the action, building the Intent or starting it throws; any of
     * those failures ends in the failure dialog and false.
     */
    override fun openDefaultSettings(context: Context): Boolean {
        var v = true

        try {
            val intent = Intent(Base64Decoder.decodeBase64(byteArrayOf(), 245))
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
            FailureDialog.showFailureDialog(context)
            v = false
        }
        return v
    }

    override fun openIgnoreBatterySettings(context: Context): Boolean {
        var v = true

        try {
            val intent = Intent()

            // SDK_INT above P means API 29 or newer takes the first action, while API 28 and below
            // take the second.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                intent.action = StringDecoder.decodeBytes(byteArrayOf(), 107)
            } else {
                intent.action = StringDecoder.decodeBytes(byteArrayOf(), 154)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
            FailureDialog.showFailureDialog(context)
            v = false
        }
        return v
    }

    // 不支持跳转，直接弹出失败提示
    override fun showUnsupportedTip(context: Context): Boolean {
        // Always returns false, so callers see this as a failed jump.
        FailureDialog.showFailureDialog(context)
        return false
    }

    override fun openSettingsPanel(context: Context): Boolean {
        var v = true
        try {
            val intent = Intent(Base64Decoder.decodeBase64(byteArrayOf(), 202))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
            FailureDialog.showFailureDialog(context)
            v = false
        }

        return v
    }

    override fun openNotificationSettings(context: Context): Boolean {
        var v = true
        try {
            val intent = Intent(StringDecoder.decodeBytes(byteArrayOf(), 149))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
            FailureDialog.showFailureDialog(context)
            v = false
        }

        return v
    }

    override fun openComponentSettings(context: Context): Boolean {
        // Starts at false and becomes true only after startActivity returns, which gives the same
        // result as the other methods.
        var v = false

        try {
            val intent = Intent()
            // The component is set explicitly, so the launch targets one package and class and
            // throws if that activity is not installed.
            intent.component = ComponentName(
                Base64Decoder.decodeBase64(byteArrayOf(), 53),
                StringDecoder.decodeBytes(byteArrayOf(), 94)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            v = true
        } catch (ex: Exception) {
            ex.printStackTrace()
            FailureDialog.showFailureDialog(context)
        }
        return v
    }

    override fun openGallery(context: Context): Boolean {
        var v = true
        try {
            // Pairs the decoded action with the external images content URI, so the resolved
            // activity receives the shared image collection as its data.
            val intent = Intent(
                StringDecoder.decodeBytes(byteArrayOf(), 153),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // NEW_DOCUMENT opens the target as its own document task in recents, added to the
            // SINGLE_TOP reuse.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            context.startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
            FailureDialog.showFailureDialog(context)
            v = false
        }
        return v
    }
}
