/*
 * Logs a sort click with a label chosen by the model's current position, then posts 8 to the
 * model's positions live data.
 */
package app.batch.select

import app.common.util.text.codec.TextDecoder
import app.tracking2.EventLogger
import shared.strings.StringDecoder

class ShowTipLambda(val host: DocumentCleanFragment) : () -> Unit {
    override fun invoke() {
        EventLogger.logSortClick(
            StringDecoder.decodeBytes(byteArrayOf(), 252),
            when (DocumentCleanFragment.requireModel(host).position) {
                // Positions 2 and 4 get their own labels; any other position falls back to one
                // shared label.
                2 -> TextDecoder.decode(byteArrayOf(), 125)
                4 -> StringDecoder.decodeBytes(byteArrayOf(), 3)
                else -> TextDecoder.decode(byteArrayOf(), 67)
            },
        )
        DocumentCleanFragment.requireModel(host).positions.setValue(8)
    }
}
