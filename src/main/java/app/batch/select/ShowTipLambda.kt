package app.batch.select

import app.common.util.text.codec.TextDecoder
import app.module.tx.stat.EventValue
import shared.strings.StringDecoder

class ShowTipLambda(val host: Host) : () -> Unit {
    override fun invoke() {
        EventValue.sortSimilarClick(
            StringDecoder.decodeBytes(byteArrayOf(), 252),
            when (host.mModel.mode) {
                2 -> TextDecoder.decode(byteArrayOf(), 125)
                4 -> StringDecoder.decodeBytes(byteArrayOf(), 3)
                else -> TextDecoder.decode(byteArrayOf(), 67)
            },
        )
        host.mModel.settings.update(8)
    }
}
