/*
 * Opens a page by routing through ARouter. It builds a route and navigates to it, and it opens a
 * second route only when the result is a Fragment. Otherwise it asks the settings launcher whether
 * something is installed and posts a notice with that answer. Exceptions from either branch are
 * printed and swallowed, and the open is tracked and true returned regardless.
 */
package app.cache.qqclean

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import app.main.util.page.openPage
import app.ui.common2.Notifier
import app.config.model.SceneItem
import scenes.landing.ScenesLandingBase
import app.scenes2.SettingsLauncherProvider
import app.lottie.codec.Base64Decoder
import text.codec.StringDecoder

class WechatSettingsScenes : ScenesLandingBase() {

    companion object {
        private val TAG = StringDecoder.decodeBytes(byteArrayOf(), 204)
    }

    override fun createSceneInfo(): SceneItem = SceneItem(
        28,
        StringDecoder.decodeBytes(byteArrayOf(), 208),
        Base64Decoder.decodeBase64(byteArrayOf(), 36),
        Base64Decoder.decodeBase64(byteArrayOf(), 0),
        "",
        "",
        "",
        "",
        StringDecoder.decodeBytes(byteArrayOf(), 209),
    )

    override fun tryOpenWithPermission(context: Context): Boolean {
        try {
            val router = ARouter.getInstance()
            val postcard = router.build(StringDecoder.decodeBytes(byteArrayOf(), 167))
            // Without a context argument, navigation() returns the resolved target object, and its
            // type picks the branch below.
            val destination = postcard.navigation()
            // Open the page only when the route resolves to a fragment
            if (destination is Fragment) {
                openPage(context, StringDecoder.decodeBytes(byteArrayOf(), 46))
            } else {
                trackWechatInstalled(context)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // This sits after the try block, so the open is tracked even when routing threw.
        trackSceneOpen()
        return true
    }

    fun trackWechatInstalled(context: Context) {
        val launcher = SettingsLauncherProvider.getInstance().getLauncher().settings
        val installed = launcher.isInstalled(context)
        // The Boolean is joined by string concatenation, so the notice text ends in true or false.
        Notifier.showNotice(
            StringDecoder.decodeBytes(byteArrayOf(), 126),
            StringDecoder.decodeBytes(byteArrayOf(), 211) + installed,
        )
    }
}
