/*
 * Supplies a popup cache option with an icon, a content record and a section of three commands.
 * The first command ends background apps through ProcessHelper and writes a label with the
 * returned count onto the item from content(). The other two commands only wait. Every action
 * waits 700 ms and returns true.
 */
package app.news.popup

import app.cache.dao.Command
import app.cache.dao.ItemRecord
import app.cache.dao.Section
import app.di.factories.DrawableIds
import app.lottie.codec.Base64Decoder
import app.news.CacheOption
import app.process.util.ProcessHelper
import app.text.builder.StringBuilderHelper
import app.text.codec.StringDecoder
import java.util.ArrayList
import kotlinx.coroutines.delay

class NewsFeedSource : CacheOption() {

    override fun iconRes(): Int =
        DrawableIds.news_tp_pop_sjncbz

    /**
     * The record is filled by position, and apply then sets index to 5 after construction.
     */
    override fun createContent(): ItemRecord = ItemRecord(
        1,
        StringDecoder.decode(byteArrayOf(), 217),
        Base64Decoder.decode(byteArrayOf(), 148),
        "",
        Base64Decoder.decode(byteArrayOf(), 197),
        StringDecoder.decode(byteArrayOf(), 242),
        Base64Decoder.decode(byteArrayOf(), 154),
        StringDecoder.decode(byteArrayOf(), 72),
        ""
    ).apply { index = 5 }

    override fun section(): Section? {
        val commands = ArrayList<Command>()
        commands.add(
            Command(
                StringDecoder.decode(byteArrayOf(), 230),
                action = suspend {
                    // The returned count goes to appendDecoded along with the builder, so it
                    // becomes part of the new label.
                    val count = ProcessHelper.killBackgroundApps()
                    val item = content()
                    // Detail text: decoded prefix with the count, then a decoded suffix
                    val builder = StringBuilder()
                    StringBuilderHelper.appendDecoded(byteArrayOf(), 209, builder, count)
                    item.label =
                        builder.append(StringDecoder.decode(byteArrayOf(), 181)).toString()

                    // The pause happens after the label is updated, so the command takes at least
                    // 700 ms in all.
                    delay(700)
                    true
                }
            )
        )
        commands.add(
            Command(
                StringDecoder.decode(byteArrayOf(), 190),
                action = suspend {
                    delay(700)
                    true
                }
            )
        )
        commands.add(
            Command(
                Base64Decoder.decode(byteArrayOf(), 126),
                action = suspend {
                    delay(700)
                    true
                }
            )
        )
        // The list keeps the order in which commands were added, so the process-ending command
        // comes first.
        return Section(StringDecoder.decode(byteArrayOf(), 127), "", commands)
    }
}
