/*
 * Describes one cleaner scene to ScenesLandingBase by overriding its hooks: scene descriptor,
 * theme node, warning icon, an extra task section and a blocked scene list. Each hook builds new
 * objects on every call and shares no state with the others.
 */
package app.cache.qqclean

import app.scenes.lib.AppResourceIds
import app.config.model.IntPair
import app.config.model.Node
import app.config.model.SceneItem
import app.config.model.Section
import app.config.model.TaskEntry
import scenes.landing.ScenesLandingBase
import app.lottie.codec.Base64Decoder
import com.vellafen.sceneslib.entity.SceneCategory
import kotlinx.coroutines.delay
import strings.decode.StringDecoder

class SingleSpeedScenes : ScenesLandingBase() {

    /**
     * Scene id 26 with category CLEANER; most text fields come from decoder calls with an empty
     * byte array and a per-field integer, and one field is left as an empty string.
     */
    override fun createSceneInfo(): SceneItem {
        return SceneItem(
            26,
            StringDecoder.decodeBytes(byteArrayOf(), 142),
            Base64Decoder.decodeBase64(byteArrayOf(), 56),
            StringDecoder.decodeBytes(byteArrayOf(), 81),
            "",
            StringDecoder.decodeBytes(byteArrayOf(), 104),
            StringDecoder.decodeBytes(byteArrayOf(), 181),
            Base64Decoder.decodeBase64(byteArrayOf(), 109),
            StringDecoder.decodeBytes(byteArrayOf(), 125),
            category = SceneCategory.CLEANER,
            summary = StringDecoder.decodeBytes(byteArrayOf(), 145),
        )
    }

    /**
     * Theme node has an empty id, a decoded path and IntPair(0, 35), with the other two positions
     * null.
     */
    override fun createTheme(): Node {
        return Node(
            id = "",
            path = StringDecoder.decodeBytes(byteArrayOf(), 209),
            null,
            IntPair(0, 35),
            null,
        )
    }

    override fun getWarningIconRes(): Int {
        return AppResourceIds.ic__signaloptimization_function
    }

    /**
     * Three tasks are built fresh per call; each action suspends 700 ms and then returns true, so
     * in sequence they take about 2.1 s and never report failure.
     */
    override fun createExtraView(): Section {

        val t1 = ArrayList<TaskEntry>()
        t1.add(
            TaskEntry(
                name = Base64Decoder.decodeBase64(byteArrayOf(), 76),
                action = {
                    delay(700)
                    true
                }
            )
        )
        t1.add(
            TaskEntry(
                name = StringDecoder.decodeBytes(byteArrayOf(), 229),
                action = {
                    delay(700)
                    true
                }
            )
        )
        t1.add(
            TaskEntry(
                name = StringDecoder.decodeBytes(byteArrayOf(), 193),
                action = {
                    delay(700)
                    true
                }
            )
        )

        // Section keeps the tasks in insertion order under a decoded title with an empty subtitle.
        val parentTaskExtra = Section(
            title = Base64Decoder.decodeBase64(byteArrayOf(), 118),
            subtitle = "",
            items = t1,
        )

        return parentTaskExtra

    }

    /**
     * Appends 26, this scene's own id from createSceneInfo, and 4 to the list returned by super,
     * then returns that same list.
     */
    override fun getBlockedSceneIds(): MutableList<Int> {
        val base = super.getBlockedSceneIds()
        base.addAll(listOf(26, 4))
        return base
    }


}
