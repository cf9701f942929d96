package app.cache.qqclean

import scenes.landing.ScenesLandingBase
import app.config.model.IntPair
import app.config.model.Node
import app.config.model.Section
import app.config.model.TaskEntry
import app.util.text.codec.impl.TextDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import strings.codec.StringDecoder

abstract class ShortVideoCleanScenes : ScenesLandingBase() {
    override fun shouldRequestPermission() = true

    override fun createTheme(): Node = Node(
        "",
        TextDecoder.decode(byteArrayOf(), 24),
        null,
        IntPair(0, 100),
        IntPair(100, 151)
    )

    override fun createExtraView(): Section? {
        val list = ArrayList<TaskEntry>()
        list.add(TaskEntry(StringDecoder.decode(byteArrayOf(), 210)) {
            delay(700)
            true
        })
        list.add(TaskEntry(TextDecoder.decode(byteArrayOf(), 115)) {
            delay(700)
            true
        })
        list.add(TaskEntry(StringDecoder.decode(byteArrayOf(), 228)) {
            delay(700)
            true
        })
        // Fixed subtitle when the manager flag is set, otherwise a random size
        getSceneItem().subtitle = if (ScenesManager.instance.isEnabled) {
            TextDecoder.decode(byteArrayOf(), 226)
        } else {
            formatSizeText(0L, (400L..700L).random())
        }
        return Section(
            title = StringDecoder.decode(byteArrayOf(), 80),
            subtitle = "",
            items = list
        )
    }

    override fun getBlockedSceneIds(): MutableList<Int> {
        val list = super.getBlockedSceneIds() as MutableList<Int>
        list.addAll(listOf<Int>(24, 1, 10, 8, 16))
        return list
    }
}
