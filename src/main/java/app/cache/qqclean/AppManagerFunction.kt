/*
 * Sets up the app-manager landing scene on top of ScenesLandingBase. It supplies a warning icon
 * and a SceneItem with id 20, and it opens its target screen through ARouter after recording the
 * open. It reports success as a Boolean, and it always tells the base to request permission.
 */
package app.cache.qqclean

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.app.scenes.AppResourceIds
import scenes.landing.ScenesLandingBase
import app.config.model.SceneItem
import app.lottie.codec.Base64Decoder
import codec.strings.StringDecoder

open class AppManagerFunction : ScenesLandingBase() {
    override fun getWarningIconRes(): Int = AppResourceIds.scenes_app_manager_icon

    override fun createSceneInfo(): SceneItem {
        return SceneItem(
            20,
            StringDecoder.decode(byteArrayOf(), 217),
            StringDecoder.decode(byteArrayOf(), 207),
            StringDecoder.decode(byteArrayOf(), 140),
            StringDecoder.decode(byteArrayOf(), 12),
            Base64Decoder.decodeObfuscated(byteArrayOf(), 194),
            Base64Decoder.decodeObfuscated(byteArrayOf(), 114),
            Base64Decoder.decodeObfuscated(byteArrayOf(), 155),
            StringDecoder.decode(byteArrayOf(), 139),
        )
    }

    /**
     * Tracking runs before the route is built. So a navigation that throws has already been
     * recorded. Any Exception from either step returns false instead of propagating. True means
     * both calls finished without throwing.
     */
    override fun tryOpenWithPermission(context: Context): Boolean {
        return try {
            trackSceneOpen()
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), 122))
                .navigation()
            true
        } catch (ex: Exception) {
            false
        }
    }

    override fun shouldRequestPermission(): Boolean = true
}
