/*
 * Supplies a base scene landing screen with a warning icon, a scene description, one section of
 * three tasks and a list of blocked scene ids. The base class calls these overrides. The first
 * task reads available memory, kills background apps and reads memory again. The other two tasks
 * each wait 700 ms, and every task returns true.
 */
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
                TaskEntry(StringDecoder.decode(byteArrayOf(), 47)) {
                    ProcessHelper.getAvailableMemoryMb()
                    ProcessHelper.killBackgroundApps()
                    ProcessHelper.getAvailableMemoryMb()
                    true
                },
                TaskEntry(Base64Decoder.decode(byteArrayOf(), 178)) {
                    // delay suspends the task's coroutine without blocking a thread.
                    delay(700)
                    true
                },
                TaskEntry(Base64Decoder.decode(byteArrayOf(), 62)) {
                    delay(700)
                    true
                }
            )
        )
    }

    /**
     * The first argument, 27, is also among the ids appended in getBlockedSceneIds.
     */
    override fun createSceneInfo(): SceneItem {
        return SceneItem(
            27,
            StringDecoder.decode(byteArrayOf(), 100),
            StringDecoder.decode(byteArrayOf(), 135),
            Base64Decoder.decode(byteArrayOf(), 136),
            StringDecoder.decode(byteArrayOf(), 135),
            StringDecoder.decode(byteArrayOf(), 77),
            Base64Decoder.decode(byteArrayOf(), 138),
            StringDecoder.decode(byteArrayOf(), 40),
            Base64Decoder.decode(byteArrayOf(), 154)
        )
    }

    /**
     * 在父类返回的列表上追加本场景的 id。
     */
    override fun getBlockedSceneIds(): MutableList<Int> {
        // The parent's list is changed in place and returned, with no filtering of duplicates; for
        // example, a parent list of [5] becomes [5, 27, 12, 26].
        val parentSet = super.getBlockedSceneIds()
        return parentSet.apply {
            addAll(listOf(27, 12, 26))
        }
    }
}
