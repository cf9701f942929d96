/*
 * Defines a scene card whose scene data is decoded at runtime and which asks for storage access
 * before it routes to a page. The card describes itself through createSceneInfo.
 * tryOpenWithPermission passes the scene code from getSceneItem to the permission request, and it
 * navigates and records the open only from inside the grant callback.
 */
package app.cache.qqclean

import android.content.Context
import app.config.model.SceneItem
import app.lottie.codec.Base64Decoder
import app.uripermission.hasPersistedPermission
import app.uripermission.isScopedStorageAvailable
import app.uripermission.requestPermission
import codec.strings.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import scenes.landing.ScenesLandingBase

open class LoginSceneCard : ScenesLandingBase() {

    override fun createSceneInfo(): SceneItem {
        // The scene id is 18. The fourth field is picked when the item is built, so it follows
        // ScenesManager's enabled state at that moment and not later changes.
        return SceneItem(
            18,
            StringDecoder.decode(byteArrayOf(), 138),
            StringDecoder.decode(byteArrayOf(), 64),
            if (ScenesManager.getInstance().isEnabled()) Base64Decoder.decodeBase64(byteArrayOf(), 224) else StringDecoder.decode(byteArrayOf(), 69),
            "",
            StringDecoder.decode(byteArrayOf(), 145),
            StringDecoder.decode(byteArrayOf(), 58),
            "",
            Base64Decoder.decodeBase64(byteArrayOf(), 101)
        )
    }

    override fun tryOpenWithPermission(context: Context): Boolean {
        // isScopedStorageAvailable decides which permission request runs, and each path routes to
        // its own decoded target.
        if (isScopedStorageAvailable()) {
            requestPermission(context, getSceneItem().code) { granted ->
                if (granted) {
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 223))
                        .navigation()
                    trackSceneOpen()
                }
            }
        } else {
            requestStoragePermission(context) { hasPermission ->
                if (hasPermission) {
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 120))
                        .navigation()
                    trackSceneOpen()
                }
            }
        }
        // Returns true as soon as the request starts and before the callback fires, so the result
        // does not tell whether access was granted.
        return true

        if (hasPersistedPermission(context)) {
            ARouter.getInstance().build(Base64Decoder.decodeBase64(byteArrayOf(), 159))
                .navigation()
            trackSceneOpen()
        } else {
            ARouter.getInstance().build(Base64Decoder.decodeBase64(byteArrayOf(), 50))
                .withString(Base64Decoder.decodeBase64(byteArrayOf(), 228), getSceneItem().code)
                .navigation()
        }
        return true
    }
}
