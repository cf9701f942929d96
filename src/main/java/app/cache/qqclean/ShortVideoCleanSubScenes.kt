package app.cache.qqclean

import app.cache.scenes.AppResourceIds
import app.config.model.SceneItem
import app.util.text.codec.impl.TextDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import strings.codec.StringDecoder

class ShortVideoCleanSubScenes : ShortVideoCleanScenes() {
    override fun getWarningIconRes(): Int {
        return AppResourceIds.ic_hortvideo_function
    }

    override fun createSceneInfo(): SceneItem {
        return SceneItem(
            5,
            StringDecoder.decode(byteArrayOf(), 166),
            StringDecoder.decode(byteArrayOf(), 104),
            StringDecoder.decode(byteArrayOf(), 102),
            "",
            TextDecoder.decode(byteArrayOf(), 78),
            TextDecoder.decode(byteArrayOf(), 205),
            StringDecoder.decode(byteArrayOf(), 109),
            TextDecoder.decode(byteArrayOf(), 190),
            null,
            0,
            SceneCategory.WIFI,
            StringDecoder.decode(byteArrayOf(), 209),
            false)
    }

    override fun getBlockedSceneIds(): MutableList<Int> {
        val list = super.getBlockedSceneIds() as MutableList<Int>
        list.addAll(listOf<Int>(5, 1, 10, 16))
        return list
    }
}
