/*
 * Supplies the landing screen's theme node, an extra section of three tasks and a blocked-scene
 * list, each by overriding a hook of ScenesLandingBase.
 */
package app.cache.qqclean

import app.config.model.IntPair
import app.config.model.Node
import app.config.model.Section
import app.config.model.TaskEntry
import app.lottie.codec.Base64Decoder
import kotlinx.coroutines.delay
import text.codec.StringDecoder
import scenes.landing.ScenesLandingBase

abstract class PowerSaveScenes : ScenesLandingBase() {
    override fun createTheme() = Node(
        id = "",
        path = StringDecoder.decodeBytes(byteArrayOf(), 28),
        first = null,
        second = IntPair(0, 68),
        third = IntPair(68, 114)
    )

    override fun createExtraView() = Section(
        title = StringDecoder.decodeBytes(byteArrayOf(), 126),
        subtitle = "",
        items = ArrayList<TaskEntry>().apply {
            // Each of the three tasks suspends for 700 ms and then always returns true.
            add(TaskEntry(
                StringDecoder.decodeBytes(byteArrayOf(), 8),
                { delay(700); true }
            ))
            add(TaskEntry(
                Base64Decoder.decodeBase64(byteArrayOf(), 154),
                { delay(700); true }
            ))
            add(TaskEntry(
                Base64Decoder.decodeBase64(byteArrayOf(), 102),
                { delay(700); true }
            ))
        }
    )

    /**
     * Extends the blocked list from super, so entries there stay blocked. Duplicates are not
     * filtered out.
     */
    override fun getBlockedSceneIds(): MutableList<Int> {
        val base = super.getBlockedSceneIds()
        base.addAll(listOf(22, 2))
        return base
    }
}
