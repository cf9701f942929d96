package app.ad.embed.display

import android.view.ViewGroup
import app.data.EventBroadcaster
import app.battery.lock.rx.ReportParams
import app.common.android.util.view.context.findHost
import app.model2.ActionConsumer
import app.ad.load.impl.AdManager
import app.ui.host.impl.HostFactory
import ad.slot.model.AdResult
import ad.slot.model.support.AdRequest
import app.ui.common.util.display.metrics.ScreenSize
import com.vig.ads.embed.EmbedAdDisplayAdapter
import java.io.Closeable
import lib.text.StringDecoder

/**
 * Embed ad renderer that loads ads into the embed container
 */
class EmbedAdRenderer : EmbedAdDisplayAdapter.Renderer {

    override fun render(
        container: ViewGroup,
        anchor: Closeable?,
        type: EmbedAdDisplayAdapter.EmbedAdType,
    ) {
        val ctx = container.context

        // Without a host for the context, log the context class and skip the ad
        if (ctx.findHost() == null) {
            ReportParams.getPrimaryTagCopy().log(
                StringDecoder.decodeBytes(byteArrayOf(), 0xD9) + container.context?.javaClass?.name
            )
            return
        }

        // Inner-embedded ads get horizontal padding
        if (type == EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED) {
            container.setPadding(ScreenSize.sidePadding(), 0, ScreenSize.sidePadding(), 0)
        }

        // Undo the chained XOR over the bytes, back to front
        val bs = byteArrayOf()
        var index = bs.size - 1
        while (index >= 1) {
            val b = bs[index]
            val prev = index - 1
            bs[index] = (b.toInt() xor bs[prev].toInt()).toByte()
            index = prev
        }
        if (bs.isNotEmpty()) bs[0] = (0xAD xor bs[0].toInt()).toByte()
        val placement = String(bs, Charsets.UTF_8)

        AdManager.instance().loadAd(
            placement,
            HostFactory.wrap(container),
            callback = CloseOnEventConsumer<Any>(anchor),
        )
    }

    /**
     * Consumer that reacts to ad events and closes the resource on some of them
     */
    private class CloseOnEventConsumer<T>(
        private val closeable: Closeable?,
    ) : ActionConsumer<AdResult<AdRequest>> {
        override fun accept(event: AdResult<AdRequest>?) {
            val result = event as AdResult<*>
            when (result.status.ordinal) {
                3 -> {
                    ReportParams.getPrimaryTagCopy().log(
                        StringDecoder.decodeBytes(byteArrayOf(), 0x2A)
                    )
                    // Undo the chained XOR over the bytes, back to front
                    val bs = byteArrayOf()
                    var index = bs.size - 1
                    while (index >= 1) {
                        val b = bs[index]
                        val prev = index - 1
                        bs[index] = (b.toInt() xor bs[prev].toInt()).toByte()
                        index = prev
                    }
                    if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 0x58).toByte()
                    EventBroadcaster.reportError(String(bs, Charsets.UTF_8))
                }

                4 -> {
                    // Undo the chained XOR over the bytes, back to front
                    val bs = byteArrayOf()
                    var index = bs.size - 1
                    while (index >= 1) {
                        val b = bs[index]
                        val prev = index - 1
                        bs[index] = (b.toInt() xor bs[prev].toInt()).toByte()
                        index = prev
                    }
                    if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 0xD6).toByte()
                    EventBroadcaster.reportError(String(bs, Charsets.UTF_8))
                }

                6, 7 -> closeable?.close()
            }
        }
    }
}
