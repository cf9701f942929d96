/*
 * Defines a landing scene with id 29 whose texts come from decoder calls; opening it reads whether
 * the launcher's settings are enabled, shows a notice with that flag appended, records the open
 * and returns true.
 */
package app.cache.qqclean

import android.content.Context
import app.config.model.SceneItem
import app.lottie.codec.Base64Decoder
import app.scenes2.SettingsLauncherProvider
import app.ui.common2.Notifier
import app.util.StringDecoder
import scenes.landing.ScenesLandingBase

class ExtraScene : ScenesLandingBase() {
    override fun createSceneInfo(): SceneItem {
        return SceneItem(29,
            StringDecoder.decodeBytes(ByteArray(0),84),
            Base64Decoder.decodeBase64(ByteArray(0),19),
            StringDecoder.decodeBytes(ByteArray(0),209),
            "", "", "", "", Base64Decoder.decodeBase64(ByteArray(0),71)
        )
    }

    /**
     * The result is true whether or not the settings are enabled; the flag only changes the notice
     * text.
     */
    override fun tryOpenWithPermission(context: Context): Boolean {
        val enabled = SettingsLauncherProvider.getInstance().getLauncher().settings.isEnabled(context)
        Notifier.showNotice(Base64Decoder.decodeBase64(ByteArray(0),115), StringDecoder.decodeBytes(ByteArray(0),15)+enabled)
        trackSceneOpen()
        return true
    }

    companion object {
        init {
            Base64Decoder.decodeBase64(ByteArray(0),65)
        }
    }
}
