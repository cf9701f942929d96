/*
 * Builds a landing scene by supplying the scene info, theme and task section through
 * ScenesLandingBase overrides. The constructor's finishCallback becomes the last SceneItem
 * argument. createExtraView fills the shared items list on its first call with three entries whose
 * suspend blocks wait 700 ms and return true, then wraps that list in a Section. showLandingPage
 * draws no page: it runs the scene item's payload and closes the activity.
 */
package app.cache.qqclean

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.app.scenes.AppResourceIds
import app.config.model.IntPair
import app.config.model.Node
import app.config.model.SceneItem
import app.config.model.Section
import app.config.model.TaskEntry
import scenes.landing.ScenesLandingBase
import app.lottie.codec.Base64Decoder
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import kotlinx.coroutines.delay
import text.codec.StringDecoder

class WechatCacheCleanScenes(
    val finishCallback: () -> Unit,
) : ScenesLandingBase() {

    override fun createSceneInfo(): SceneItem = SceneItem(
        100,
        Base64Decoder.decodeBase64(byteArrayOf(), 165),
        StringDecoder.decodeBytes(byteArrayOf(), 190),
        Base64Decoder.decodeBase64(byteArrayOf(), 63),
        StringDecoder.decodeBytes(byteArrayOf(), 90),
        Base64Decoder.decodeBase64(byteArrayOf(), 194),
        Base64Decoder.decodeBase64(byteArrayOf(), 202),
        StringDecoder.decodeBytes(byteArrayOf(), 181),
        "",
        finishCallback,
    )

    override fun shouldRequestPermission() = true

    override fun getWarningIconRes() = AppResourceIds.ic_wechat_function

    /**
     * Kept across calls, so repeated createExtraView calls reuse the same three entries instead of
     * appending three more each time.
     */
    val items: MutableList<TaskEntry> = mutableListOf()

    /**
     * The two IntPair values share the bound 60, so they form back-to-back ranges: 0 to 60, then
     * 60 to 114.
     */
    override fun createTheme(): Node = Node(
        "",
        Base64Decoder.decodeBase64(byteArrayOf(), 130),
        null,
        IntPair(0, 60),
        IntPair(60, 114),
    )

    override fun createExtraView(): Section? {
        // The task list is filled only once; each task waits briefly and reports success
        if (items.isEmpty()) {
            items.add(TaskEntry(Base64Decoder.decodeBase64(byteArrayOf(), 82)) {
                delay(700)
                true
            })
            items.add(TaskEntry(Base64Decoder.decodeBase64(byteArrayOf(), 131)) {
                delay(700)
                true
            })
            items.add(TaskEntry(Base64Decoder.decodeBase64(byteArrayOf(), 46)) {
                delay(700)
                true
            })
        }
        return Section(StringDecoder.decodeBytes(byteArrayOf(), 252), "", items)
    }

    override fun showLandingPage(activity: androidx.fragment.app.FragmentActivity, group: android.view.ViewGroup, style: ScenesLandingStyle) {
        // The payload runs only if it is set, and the activity is finished in either case.
        getSceneItem().payload?.invoke()
        activity.finish()
    }
}
