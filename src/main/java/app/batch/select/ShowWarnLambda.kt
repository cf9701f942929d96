/*
 * Logs a sort click with a label picked from the model's current position, then posts 256 to the
 * model's positions live data.
 */
package app.batch.select

import app.common.util.text.codec.TextDecoder
import app.tracking2.EventLogger
import shared.strings.StringDecoder

class ShowWarnLambda(val host: DocumentCleanFragment) : () -> Unit {
    override fun invoke() {
        EventLogger.logSortClick(
            TextDecoder.decode(byteArrayOf(), 33),
            when (DocumentCleanFragment.requireModel(host).position) {
                // Only positions 2 and 4 get distinct labels; every other position shares the
                // fallback label.
                2 -> TextDecoder.decode(byteArrayOf(), 125)
                4 -> StringDecoder.decodeBytes(byteArrayOf(), 3)
                else -> TextDecoder.decode(byteArrayOf(), 67)
            },
        )
        DocumentCleanFragment.requireModel(host).positions.setValue(256)
    }
}
