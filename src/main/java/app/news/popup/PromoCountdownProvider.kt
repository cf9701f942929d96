/*
 * Builds a popup entry whose text includes a countdown derived from the battery level.
 * countdownText is computed once, when the provider is constructed, and createContent reuses it
 * inside an ItemRecord placed at index 14. section supplies a title and two commands whose actions
 * suspend for 700 ms and then return true. The first command also logs through ReportParams before
 * waiting.
 */
package app.news.popup

import android.graphics.Color
import app.battery.BatteryMonitor
import app.cache.dao.Command
import app.cache.dao.ItemRecord
import app.cache.dao.Section
import app.battery.lock.rx.ReportParams
import app.news.CacheOption
import app.di.factories.DrawableIds
import app.common.ui.text.span.style.TextStyler
import app.util.text.codec.encoded.TextDecoder
import core.strings.StringDecoder
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

class PromoCountdownProvider : CacheOption() {

    override fun iconRes(): Int = DrawableIds.news_tp_pop_power_out

    /**
     * Evaluated only at construction, so later battery changes do not alter the figure for this
     * instance.
     */
    @JvmField
    val countdownText: String = run {
        val batteryState = BatteryMonitor.state
        // 27h13m scaled by the battery percentage, shown as hours and minutes
        val totalMs = TimeUnit.HOURS.toMillis(27) + TimeUnit.MINUTES.toMillis(13)
        // At level 50: 97,980,000 ms × 0.5 = 48,990,000 ms, giving 816 minutes, which is 13 h 36
        // m.
        val offsetMs = Math.round(totalMs.toDouble() * batteryState.level / 100.0)
        // Integer division drops leftover seconds and partial minutes.
        val countdownMin = offsetMs / 1000 / 60
        val h = countdownMin / 60
        val m = countdownMin % 60

        // Under one hour, only the minutes are returned, with no separator; level 0 yields "0".
        if (h > 0) "$h${TextDecoder.decode(byteArrayOf(), 137)}$m" else "$m"
    }

    override fun createContent(): ItemRecord = ItemRecord(
        4,
        TextDecoder.decode(byteArrayOf(), 174),
        TextDecoder.decode(byteArrayOf(), 152),
        "",
        TextDecoder.decode(byteArrayOf(), 95),
        TextDecoder.decode(byteArrayOf(), 38),
        TextDecoder.decode(byteArrayOf(), 187).let { color -> val text = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 164)).append(countdownText).append('\u949f').toString()
            // An empty color leaves the text plain. Otherwise the countdown and its trailing
            // character are colored, and Color.parseColor throws on an unparsable value.
            if (color.isEmpty()) text else TextStyler.styleText(text, arrayOf(countdownText + '\u949f'), Color.parseColor(color)) },
        TextDecoder.decode(byteArrayOf(), 110),
        ""
    ).apply { index = 14 }

    override fun section(): Section = Section(
        title = TextDecoder.decode(byteArrayOf(), 154),
        subtitle = "",
        items = ArrayList<Command>().apply {
            // Add order sets the order in which the commands appear.
            add(
                Command(
                    name = StringDecoder.decode(byteArrayOf(), 4),
                    action = {
                        ReportParams.getQuaternaryTag().log(StringDecoder.decode(byteArrayOf(), 205))
                        delay(700L)
                        true
                    }
                )
            )
            add(
                Command(
                    name = TextDecoder.decode(byteArrayOf(), 149),
                    action = {
                        delay(700L)
                        true
                    }
                )
            )
        }
    )
}
