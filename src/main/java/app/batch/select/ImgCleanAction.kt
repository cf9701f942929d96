/*
 * Acts as a no-argument function that logs a sort click. The label is chosen from the fragment
 * model's position. It then posts 32 to the model's positions value.
 */
package app.batch.select

import app.lottie.codec.Base64Decoder
import app.tracking2.EventLogger
import support.text.StringDecoder

class ImgCleanAction(private val fragment: DocumentCleanFragment) : () -> Unit {

    override fun invoke() {
        EventLogger.logSortClick(
            Base64Decoder.decode(byteArrayOf(), 33),
            when (DocumentCleanFragment.requireModel(fragment).position) {
                // Only positions 2 and 4 get their own labels; any other position, such as 0 or 3,
                // uses the last one.
                2 -> Base64Decoder.decode(byteArrayOf(), 125)
                4 -> StringDecoder.decode(byteArrayOf(), 3)
                else -> Base64Decoder.decode(byteArrayOf(), 67)
            },
        )
        // This value is set on every call, whatever the position was.
        DocumentCleanFragment.requireModel(fragment).positions.setValue(32)
    }
}
