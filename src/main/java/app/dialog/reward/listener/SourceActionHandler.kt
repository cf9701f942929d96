/*
 * Reports one tracking event for Preload, another for Failed, and nothing for any other Source.
 * MoneyTaskWithdrawListener passes it to LotteryConfig.
 */
package app.dialog.reward.listener

import app.data.EventBroadcaster
import app.support.text.codec.impl.StringCodec
import com.mc.cpyr.lib_common.utils.Source
import oOOoOoO0.oOOO0oO0.ooOoooO_2

/**
 * Des: 按照 Source 上报事件
 */
object SourceActionHandler : (Source) -> Unit {

    override fun invoke(source: Source) {
        when (source) {
            Source.Preload -> EventBroadcaster.track(ooOoooO_2.o0oOo0O0(byteArrayOf(), 170))
            Source.Failed -> {
                EventBroadcaster.track(StringCodec.decode(byteArrayOf(), 42))
            }
            else -> {

            }
        }
    }
}
