package app.news.popup

import android.graphics.Color
import app.battery.BatteryMonitor
import app.cache.dao.Command
import app.cache.dao.ItemRecord
import app.cache.dao.Section
import app.news.feed.dialog.content.popup.NewsPopup
import app.di.factories.DrawableIds
import app.ui.text.span.style.highlight.TextStyler
import app.util.text.codec.encoded.TextDecoder
import core.strings.StringDecoder
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

class PromoCountdownProvider : NewsPopup() {

    override fun getPopupType(): Int = DrawableIds.news_tp_pop_power_out

    @JvmField
    val countdownText: String = run {
        val batteryState = BatteryMonitor.batteryState
        // 27h13m scaled by the battery percentage, shown as hours and minutes
        val totalMs = TimeUnit.HOURS.toMillis(27) + TimeUnit.MINUTES.toMillis(13)
        val offsetMs = Math.round(totalMs.toDouble() * batteryState.percent / 100.0)
        val countdownMin = offsetMs / 1000 / 60
        val h = countdownMin / 60
        val m = countdownMin % 60

        if (h > 0) "$h${TextDecoder.decode(byteArrayOf(), 137)}$m" else "$m"
    }

    override fun buildPopup(): ItemRecord = ItemRecord(
        4,
        TextDecoder.decode(byteArrayOf(), 174),
        TextDecoder.decode(byteArrayOf(), 152),
        "",
        TextDecoder.decode(byteArrayOf(), 95),
        TextDecoder.decode(byteArrayOf(), 38),
        TextStyler.style(StringBuilder().append(StringDecoder.decode(byteArrayOf(), 164)).append(countdownText).append('\u949f').toString(), arrayOf(countdownText + '\u949f'), Color.parseColor(TextDecoder.decode(byteArrayOf(), 187))),
        TextDecoder.decode(byteArrayOf(), 110),
        ""
    ).apply { index = 14 }

    override fun buildContent(): Section = Section(
        title = TextDecoder.decode(byteArrayOf(), 154),
        footerLabel = "",
        items = ArrayList<Command>().apply {
            add(
                Command(
                    label = StringDecoder.decode(byteArrayOf(), 4),
                    priceTag = {
                        logger().log(StringDecoder.decode(byteArrayOf(), 205))
                        delay(700L)
                        true
                    }
                )
            )
            add(
                Command(
                    label = TextDecoder.decode(byteArrayOf(), 149),
                    priceTag = {
                        delay(700L)
                        true
                    }
                )
            )
        }
    )
}
