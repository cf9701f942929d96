package app.cache.qqclean

import app.process.util.ProcessHelper
import com.app.sceneslib.AppResourceIds
import app.config.model.SceneItem
import app.config.model.Section
import app.config.model.TaskEntry
import scenes.landing.ScenesLandingBase
import app.lottie.codec.Base64Decoder
import kotlinx.coroutines.delay
import text.codec.StringDecoder

/**
 * 一键加速场景
 */
class OneKeySpeedScenesTasks : ScenesLandingBase() {

    override fun getWarningIconRes(): Int {
        return AppResourceIds.ic__mobilacceleration_function
    }

    override fun createExtraView(): Section {
        return Section(
            title = StringDecoder.decode(byteArrayOf(), 155),
            subtitle = "",
            items = listOf(
                TaskEntry(title = StringDecoder.decode(byteArrayOf(), 47)) {
                    ProcessHelper.getAvailableMemoryMb()
                    ProcessHelper.killBackgroundApps()
                    ProcessHelper.getAvailableMemoryMb()
                    true
                },
                TaskEntry(title = Base64Decoder.decode(byteArrayOf(), 178)) {
                    delay(700)
                    true
                },
                TaskEntry(title = Base64Decoder.decode(byteArrayOf(), 62)) {
                    delay(700)
                    true
                }
            )
        )
    }

    override fun createSceneInfo(): SceneItem {
        return SceneItem(
            id = 27,
            name = StringDecoder.decode(byteArrayOf(), 100),
            desc = StringDecoder.decode(byteArrayOf(), 135),
            perms = Base64Decoder.decode(byteArrayOf(), 136),
            actionText = StringDecoder.decode(byteArrayOf(), 135),
            actionColor = StringDecoder.decode(byteArrayOf(), 77),
            category = Base64Decoder.decode(byteArrayOf(), 138),
            difficulty = StringDecoder.decode(byteArrayOf(), 40),
            tips = Base64Decoder.decode(byteArrayOf(), 154)
        )
    }

    /**
     * 在父类返回的列表上追加本场景的 id。
     */
    override fun getBlockedSceneIds(): MutableList<Int> {
        val parentSet = super.getBlockedSceneIds()
        return parentSet.apply {
            addAll(listOf(27, 12, 26))
        }
    }
}
