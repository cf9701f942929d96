/*
 * Supplies a news popup option: an icon, an item record built from decoded text, and a section
 * holding three commands. The first command stops background apps and then rewrites a record's
 * label with the count, a random number and decoded text. Every command then waits 700 ms and
 * returns true.
 */
package app.news.popup

import app.lottie.codec.Base64Decoder
import app.common.strings.builder.StringBuilderHelper
import app.cache.dao.Command
import app.cache.dao.ItemRecord
import app.cache.dao.Section
import app.news.CacheOption
import app.di.factories.DrawableIds
import app.process.util.ProcessHelper
import kotlin.random.Random
import kotlinx.coroutines.delay
import strings.decoder.StringDecoder

class NewsPopupSource : CacheOption() {

    override fun iconRes(): Int {
        return DrawableIds.news_tp_pop_yxsdbm
    }

    /**
     * Builds a record with 1 as its first argument and decoded values for most fields; apply sets
     * index to 2 after construction.
     */
    override fun createContent(): ItemRecord {
        return ItemRecord(
            1,
            StringDecoder.decodeBytes(byteArrayOf(), 9),
            StringDecoder.decodeBytes(byteArrayOf(), 42),
            "",
            Base64Decoder.decodeBase64(byteArrayOf(), 193),
            Base64Decoder.decodeBase64(byteArrayOf(), 42),
            Base64Decoder.decodeBase64(byteArrayOf(), 213),
            StringDecoder.decodeBytes(byteArrayOf(), 225),
            ""
        ).apply {
            index = 2
        }
    }

    override fun section(): Section {
        val commands = mutableListOf<Command>()

        commands.add(Command(StringDecoder.decodeBytes(byteArrayOf(), 81), {
            val freedCount = ProcessHelper.killBackgroundApps()
            // The label is written onto the record that content() returns, not onto a new one from
            // createContent().
            val updatedConfig = content()
            val builder = StringBuilder()
            // appends the decoded prefix followed by the count to the builder
            StringBuilderHelper.build(byteArrayOf(), 241, builder, freedCount)
            // The range 15..25 includes both ends, so one of 11 values is appended, from 15 up to
            // 25.
            updatedConfig.label = builder.append(Base64Decoder.decodeBase64(byteArrayOf(), 219))
                .append((15..25).random(Random.Default))
                .append(StringDecoder.decodeBytes(byteArrayOf(), 134)).toString()
            // delay is a suspending call, so the lambda runs as suspending code; it reports
            // success with true only after 700 ms.
            delay(700)
            true
        }))

        // The second and third commands do nothing but wait and succeed.
        commands.add(Command(Base64Decoder.decodeBase64(byteArrayOf(), 6), {
            delay(700)
            true
        }))

        commands.add(Command(Base64Decoder.decodeBase64(byteArrayOf(), 79), {
            delay(700)
            true
        }))

        // The commands keep the order they were added in, and the second field is left empty.
        return Section(
            StringDecoder.decodeBytes(byteArrayOf(), 105),
            "",
            commands
        )
    }
}
