/*
 * Supplies the data for one scene screen by overriding hooks declared in ScenesLandingBase. Each
 * override returns one independent piece: a theme node, a warning icon resource, a section of
 * tasks and the scene item. None of the overrides reads state shared with another, so they can run
 * in any order.
 */
package app.cache.qqclean

import app.common.text.codec.TextCodec
import app.lottie.text.StringBuilderHelper as TextHelper
import app.feature.sceneslib.AppResourceIds
import app.config.model.IntPair
import app.config.model.Node
import app.config.model.SceneItem
import app.config.model.Section
import app.config.model.TaskEntry
import scenes.landing.ScenesLandingBase
import core.strings.StringDecoder
import kotlinx.coroutines.delay

class NetworkSpeedScenes : ScenesLandingBase() {

    /**
     * Builds the theme node with three integer pairs, 0–40, 40–120 and 120–151, where each pair
     * starts where the previous one ends.
     */
    override fun createTheme(): Node {
        return Node(
            "",
            StringDecoder.decode(byteArrayOf(), 150),
            IntPair(0, 40),
            IntPair(40, 120),
            IntPair(120, 151)
        )
    }

    override fun getWarningIconRes(): Int = AppResourceIds.ic_networkacceleration_function

    override fun createExtraView(): Section? {
        // Each task just waits a moment and then reports success
        val list = ArrayList<TaskEntry>()
        // delay is a coroutine suspend function, so each TaskEntry lambda runs only inside a
        // coroutine, and its last expression, true, is the lambda's Boolean result.
        list.add(TaskEntry(StringDecoder.decode(byteArrayOf(), 164)) { delay(700); true })
        list.add(TaskEntry(StringDecoder.decode(byteArrayOf(), 32)) { delay(700); true })
        list.add(TaskEntry(TextCodec.decode(byteArrayOf(), 5)) { delay(700); true })
        return Section(TextCodec.decode(byteArrayOf(), 71), "", list)
    }

    override fun createSceneInfo(): SceneItem {
        // The eighth argument appends a random integer to a decoded prefix. The range 10..20
        // includes both ends, so a value such as 14 can differ on every call.
        return SceneItem(
            4,
            StringDecoder.decode(byteArrayOf(), 141),
            StringDecoder.decode(byteArrayOf(), 238),
            StringDecoder.decode(byteArrayOf(), 65),
            "",
            StringDecoder.decode(byteArrayOf(), 23),
            StringDecoder.decode(byteArrayOf(), 26),
            TextHelper.decodeWithBuilder(
                byteArrayOf(), 47,
                StringBuilder()
                    .append(TextCodec.decode(byteArrayOf(), 65))
                    .append((10..20).random())
            ),
            TextCodec.decode(byteArrayOf(), 32),
            summary = TextCodec.decode(byteArrayOf(), 164)
        )
    }

    /**
     * Extends the parent's list rather than replacing it. The value 4 is also the ID this class
     * passes to SceneItem. addAll does not filter duplicates, so an ID already in the parent's
     * list would appear twice.
     */
    override fun getBlockedSceneIds(): MutableList<Int> {
        return super.getBlockedSceneIds().apply {
            addAll(listOf(4, 9))
        }
    }
}
