/*
 * Gives a landing scene that opens a page when tryOpenWithPermission runs and builds its SceneItem
 * from the fixed id 17 and strings returned by Base64Decoder.decodeBase64.
 */
package app.cache.qqclean

import android.content.Context
import app.config.model.SceneItem
import app.main.util.page.openPage
import app.lottie.codec.Base64Decoder

open class DefaultSceneLanding : QQCacheCleanScenes() {
    override fun tryOpenWithPermission(context: Context): Boolean {
        val path = Base64Decoder.decodeBase64(byteArrayOf(), 125)
        // An empty path skips navigation, but the open is still tracked and true is still
        // returned.
        if (path.isNotEmpty()) openPage(context, path)
        trackSceneOpen()
        return true
    }

    public override fun createSceneInfo(): SceneItem {
        return SceneItem(
            17,
            Base64Decoder.decodeBase64(byteArrayOf(), 231),
            Base64Decoder.decodeBase64(byteArrayOf(), 14),
            Base64Decoder.decodeBase64(byteArrayOf(), 116),
            "",
            Base64Decoder.decodeBase64(byteArrayOf(), 227),
            Base64Decoder.decodeBase64(byteArrayOf(), 178),
            Base64Decoder.decodeBase64(byteArrayOf(), 142),
            Base64Decoder.decodeBase64(byteArrayOf(), 205)
        )
    }
}
