package app.batch.select

import app.common.util.text.codec.TextDecoder
import app.module.tx.stat.EventValue
import shared.strings.StringDecoder

class ShowWarnLambda(val host: Host) : () -> Unit {
    override fun invoke() {
        EventValue.sortSimilarClick(
            TextDecoder.decode(byteArrayOf(), 33),
            when (host.mModel.mode) {
                2 -> TextDecoder.decode(byteArrayOf(), 125)
                4 -> StringDecoder.decodeBytes(byteArrayOf(), 3)
                else -> TextDecoder.decode(byteArrayOf(), 67)
            },
        )
        host.mModel.settings.update(256)
    }
}
