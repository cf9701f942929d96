package app.news.popup

import app.cache.dao.Command
import app.cache.dao.ItemRecord
import app.cache.dao.Section
import app.di.factories.DrawableIds
import app.lottie.codec.Base64Decoder
import app.news.base.FeedSource
import app.process.util.ProcessHelper
import app.text.builder.StringBuilderHelper
import app.text.codec.StringDecoder
import java.util.ArrayList
import kotlinx.coroutines.delay

class NewsFeedSource : FeedSource() {

    override val type: Int
        get() = DrawableIds.news_tp_pop_sjncbz

    override fun createConfig(): ItemRecord = ItemRecord(
        1,
        _name = StringDecoder.decode(byteArrayOf(), 217),
        _summary = Base64Decoder.decode(byteArrayOf(), 148),
        _detail = "",
        _category = Base64Decoder.decode(byteArrayOf(), 197),
        _packageName = StringDecoder.decode(byteArrayOf(), 242),
        _isActive = Base64Decoder.decode(byteArrayOf(), 154),
        _textColor = StringDecoder.decode(byteArrayOf(), 72),
        _backgroundColor = ""
    ).apply { _type = 5 }

    override fun getSources(): Section? {
        val commands = ArrayList<Command>()
        commands.add(
            Command(
                _name = StringDecoder.decode(byteArrayOf(), 230),
                _action = suspend {
                    val count = ProcessHelper.killBackgroundApps()
                    val item = currentItem()
                    // Detail text: decoded prefix with the count, then a decoded suffix
                    val builder = StringBuilder()
                    StringBuilderHelper.appendDecoded(byteArrayOf(), 209, builder, count)
                    item.setDetail(
                        builder.append(StringDecoder.decode(byteArrayOf(), 181)).toString()
                    )
                    delay(700)
                    true
                }
            )
        )
        commands.add(
            Command(
                _name = StringDecoder.decode(byteArrayOf(), 190),
                _action = suspend {
                    delay(700)
                    true
                }
            )
        )
        commands.add(
            Command(
                _name = Base64Decoder.decode(byteArrayOf(), 126),
                _action = suspend {
                    delay(700)
                    true
                }
            )
        )
        return Section(StringDecoder.decode(byteArrayOf(), 127), "", commands)
    }
}
