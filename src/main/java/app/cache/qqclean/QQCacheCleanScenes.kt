/*
 * Provides a landing scene on top of ScenesLandingBase, supplying the base class with scene data,
 * a theme, an icon and a list of timed task entries. The task list is filled on the first
 * createExtraView call and reused afterwards. showLandingPage builds no view: it runs the optional
 * callback and closes the activity.
 */
package app.cache.qqclean

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.config.model.IntPair
import app.config.model.Node
import app.config.model.SceneItem
import app.config.model.Section
import app.config.model.TaskEntry
import app.lottie.codec.Base64Decoder
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import async.support.util.LazyFactory
import app.scenes.lib.AppResourceIds
import strings.codec.StringDecoder
import scenes.landing.ScenesLandingBase

/**
 * The callback is handed to SceneItem and is also invoked directly in showLandingPage.
 */
open class QQCacheCleanScenes(private val callback: (() -> Unit)? = null) : ScenesLandingBase() {
    
    /**
     * Public and mutable, and it keeps its contents between createExtraView calls.
     */
    val tasks = mutableListOf<TaskEntry>()
    
    override fun createSceneInfo(): SceneItem = SceneItem(
        101,
        StringDecoder.decode(byteArrayOf(), 164),
        StringDecoder.decode(byteArrayOf(), 143),
        StringDecoder.decode(byteArrayOf(), 208),
        "",
        Base64Decoder.decodeBase64(byteArrayOf(), 109),
        StringDecoder.decode(byteArrayOf(), 239),
        Base64Decoder.decodeBase64(byteArrayOf(), 169),
        "",
        callback
    )
    
    /**
     * The second IntPair evaluates to 108 to 168, from 216 - 48.
     */
    override fun createTheme(): Node = Node(
        "",
        Base64Decoder.decodeBase64(byteArrayOf(), 229),
        null,
        IntPair(0, 108),
        IntPair(108, 216 - 48)
    )
    
    override fun getWarningIconRes(): Int = AppResourceIds.ic_qq_function
    
    override fun createExtraView(): Section? {
        // Without the isEmpty guard, each call would append three more entries to the same list.
        if (tasks.isEmpty()) {
            tasks.add(TaskEntry(Base64Decoder.decodeBase64(byteArrayOf(), 190)) {
                // Each task suspends for 700 ms and then reports true, so three tasks run one
                // after another take about 2.1 s.
                LazyFactory.Coroutines.delay(700)
                true
            })
            tasks.add(TaskEntry(Base64Decoder.decodeBase64(byteArrayOf(), 160)) {
                LazyFactory.Coroutines.delay(700)
                true
            })
            tasks.add(TaskEntry(Base64Decoder.decodeBase64(byteArrayOf(), 22)) {
                LazyFactory.Coroutines.delay(700)
                true
            })
        }
        return Section(Base64Decoder.decodeBase64(byteArrayOf(), 251), "", tasks)
    }
    
    override fun shouldRequestPermission(): Boolean = true
    
    override fun showLandingPage(activity: FragmentActivity, group: ViewGroup, style: ScenesLandingStyle) {
        // A null callback is skipped, and the activity is finished either way.
        callback?.invoke()
        activity.finish()
    }
}
