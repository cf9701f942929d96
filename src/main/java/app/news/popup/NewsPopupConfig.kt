/*
 * Defines a popup option: a content record placed at index 15, a wifi drawable, and a section
 * holding three named commands.
 */
package app.news.popup

import app.cache.dao.Command
import app.cache.dao.ItemRecord
import app.cache.dao.Section
import app.di.factories.DrawableIds
import app.lottie.codec.StringDecoder.Base64Decoder
import app.news.CacheOption
import app.process.util.ProcessHelper
import kotlinx.coroutines.delay
import util.codec.StringDecoder

class NewsPopupConfig : CacheOption() {

    override fun createContent(): ItemRecord {
        // The leading 2 and both empty strings are passed as they stand, and index is set after
        // construction inside apply.
        return ItemRecord(
            2,
            StringDecoder.decodeBytes(byteArrayOf(), 231),
            StringDecoder.decodeBytes(byteArrayOf(), 118),
            "",
            Base64Decoder.decodeBase64(byteArrayOf(), 97),
            Base64Decoder.decodeBase64(byteArrayOf(), 53),
            StringDecoder.decodeBytes(byteArrayOf(), 14),
            Base64Decoder.decodeBase64(byteArrayOf(), 213),
            ""
        ).apply { this.index = 15 }
    }

    override fun iconRes(): Int = DrawableIds.news_tp_pop_wifi

    override fun section(): Section {
        val cmds = mutableListOf<Command>()
        // Each command block is a suspending lambda, since it calls delay, and returns true.
        cmds.add(Command(StringDecoder.decodeBytes(byteArrayOf(), 91)) {
            // Only the first command does work before its pause; the other two only wait 700 ms.
            ProcessHelper.killBackgroundApps()

            delay(700)
            true
        })
        cmds.add(Command(StringDecoder.decodeBytes(byteArrayOf(), 151)) {
            delay(700)
            true
        })
        cmds.add(Command(Base64Decoder.decodeBase64(byteArrayOf(), 3)) {
            delay(700)
            true
        })
        // The section's second argument is empty, and the three commands keep the order in which
        // they were added.
        return Section(StringDecoder.decodeBytes(byteArrayOf(), 166), "", cmds)
    }
}
