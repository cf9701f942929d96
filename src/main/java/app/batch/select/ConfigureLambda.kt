/*
 * Logs a sort-click event with a label chosen from the owner's model position, then sets that
 * model's positions value to 64, reading the model through requireModel at each step.
 */
package app.batch.select

import app.tracking2.EventLogger
import app.lottie.codec.Base64Decoder
import common.text.StringDecoder

class ConfigureLambda(
    val owner: DocumentCleanFragment
) : () -> Unit {
    override fun invoke() {
        val currentSort = DocumentCleanFragment.requireModel(owner).position

        val event = Base64Decoder.decodeBase64(byteArrayOf(), 33)

        // The logged label depends on the active sort type
        val sortMethod = when (currentSort) {
            // Only positions 2 and 4 get their own labels; every other position uses the else
            // branch.
            2 -> Base64Decoder.decodeBase64(byteArrayOf(), 125)
            4 -> StringDecoder.decodeBytes(byteArrayOf(), 3)
            else -> Base64Decoder.decodeBase64(byteArrayOf(), 67)
        }

        EventLogger.logSortClick(event, sortMethod)
        DocumentCleanFragment.requireModel(owner).positions.setValue(64)
    }
}
